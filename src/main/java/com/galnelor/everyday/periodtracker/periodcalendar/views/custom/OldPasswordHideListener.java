/*
 * Hides the old-password layout when the animation it listens to ends, keeping its space in the
 * layout.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class OldPasswordHideListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancellation does nothing here, so the layout stays visible if the animation is stopped
        // early.
        view.oldPasswordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    OldPasswordHideListener(ChangePasswordView view) {
        this.view = view;
    }
}
