package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Shows newPasswordLayout as its slide-in starts, so the new-code step takes the next digits.
 */
class NewPasswordShowListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    NewPasswordShowListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.newPasswordLayout.setVisibility(View.VISIBLE);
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
