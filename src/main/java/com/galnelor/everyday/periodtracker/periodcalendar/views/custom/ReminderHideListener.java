/*
 * Sets a ReminderView to GONE when its hide animation ends, and ignores start, repeat and cancel;
 * it mirrors HideAnimatorListener.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class ReminderHideListener implements Animator.AnimatorListener {
    final ReminderView reminderView;

    ReminderHideListener(ReminderView reminderView) {
        this.reminderView = reminderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE comes only after the slide, so the animation stays visible for its whole run.
        reminderView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
