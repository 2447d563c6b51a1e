package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the reminder panel visible when its slide-in starts, so the slide is seen.
 */
class ReminderShowListener implements Animator.AnimatorListener {
    final ReminderView reminderView;

    ReminderShowListener(ReminderView reminderView) {
        this.reminderView = reminderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        reminderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
