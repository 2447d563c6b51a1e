package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Reaches the view through the ResetStateRunnable that built it and shows newPasswordLayout as its
 * slide-in starts, so entry starts over at the new code.
 */
class NewPasswordSlideInListener implements Animator.AnimatorListener {

    final ResetStateRunnable parent;

    NewPasswordSlideInListener(ResetStateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.view.newPasswordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
