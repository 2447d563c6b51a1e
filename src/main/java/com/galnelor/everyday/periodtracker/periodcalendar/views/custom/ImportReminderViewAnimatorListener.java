/*
 * Animator listener that sets ImportReminderView GONE when its animation ends; the cancel, repeat
 * and start callbacks do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class ImportReminderViewAnimatorListener implements Animator.AnimatorListener {
    final ImportReminderView view;

    ImportReminderViewAnimatorListener(ImportReminderView importReminderView) {
        this.view = importReminderView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after a cancel, because Android animators call onAnimationEnd after
        // onAnimationCancel.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
