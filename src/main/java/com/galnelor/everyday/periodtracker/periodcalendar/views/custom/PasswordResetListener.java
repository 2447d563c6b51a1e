package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.AnimationUtil;

/**
 * Shows oldPasswordLayout as reset()'s slide-in starts. When a code is being created there is no
 * old code to ask for, so the new-code layout slides in instead and the old one stays hidden.
 */
class PasswordResetListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    PasswordResetListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.createPasswordFlag) {
            AnimationUtil.slideInFromRight(view.newPasswordLayout, 400, new ShowOnStartListener(view.newPasswordLayout)).start();
        } else {
            view.oldPasswordLayout.setVisibility(View.VISIBLE);
        }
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
