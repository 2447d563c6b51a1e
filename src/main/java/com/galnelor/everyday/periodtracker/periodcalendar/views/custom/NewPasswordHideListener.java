/*
 * Hides the new-password layout when the animation it listens to ends, leaving its space in the
 * layout.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class NewPasswordHideListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs only on normal completion; a cancelled animation leaves the layout visible.
        view.newPasswordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    NewPasswordHideListener(ChangePasswordView view) {
        this.view = view;
    }
}
