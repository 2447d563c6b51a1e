package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Shows reNewPasswordLayout as its slide-in starts, so the re-entry step takes the next digits.
 */
class ReNewPasswordShowListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    ReNewPasswordShowListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.reNewPasswordLayout.setVisibility(View.VISIBLE);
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
