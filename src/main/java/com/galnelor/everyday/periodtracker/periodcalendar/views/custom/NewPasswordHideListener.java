package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Hides newPasswordLayout once its slide-out ends. INVISIBLE keeps the layout's space.
 */
class NewPasswordHideListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    NewPasswordHideListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.newPasswordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
