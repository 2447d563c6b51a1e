package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;

/**
 * Shows the import reminder view when its animation starts.
 */
class ImportReminderViewShowListener implements Animator.AnimatorListener {
    final ImportReminderView view;

    ImportReminderViewShowListener(ImportReminderView importReminderView) {
        this.view = importReminderView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(0);
    }
}
