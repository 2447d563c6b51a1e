/*
 * Clears both the new and the repeated password entry by unselecting all eight dots and emptying
 * both typed strings. It then animates back to the first step: the repeat layout slides out to the
 * right while the new-password layout slides in from the left.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.AnimationUtil;

class ResetStateRunnable implements Runnable {

    final ChangePasswordView view;

    ResetStateRunnable(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.newPasswordDot1.setSelected(false);
        view.newPasswordDot2.setSelected(false);
        view.newPasswordDot3.setSelected(false);
        view.newPasswordDot4.setSelected(false);

        view.reNewPasswordDot1.setSelected(false);
        view.reNewPasswordDot2.setSelected(false);
        view.reNewPasswordDot3.setSelected(false);
        view.reNewPasswordDot4.setSelected(false);

        // Both strings are reset, so the next attempt must enter the new password and its repeat
        // again.
        view.newPasswordInput = "";
        view.reNewPasswordInput = "";

        // Both 500 ms animations start together, and the repeat layout becomes invisible once its
        // slide-out ends.
        AnimationUtil.slideOutToRight(view.reNewPasswordLayout, 500,
                new ReNewPasswordHideListener(this)).start();
        AnimationUtil.slideInFromLeft(view.newPasswordLayout, 500,
                new NewPasswordSlideInListener(this)).start();
    }
}
