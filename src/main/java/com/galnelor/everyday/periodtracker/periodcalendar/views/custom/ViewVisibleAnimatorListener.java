package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the ChangePasswordView visible as its slide-in starts and resets it, so every opening starts
 * with empty codes at its first step.
 */
class ViewVisibleAnimatorListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    ViewVisibleAnimatorListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        view.reset();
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
