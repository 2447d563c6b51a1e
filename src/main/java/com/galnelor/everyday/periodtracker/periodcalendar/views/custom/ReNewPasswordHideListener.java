/*
 * Hides the re-enter password layout when its slide-out ends, reaching the view through the
 * ResetStateRunnable that started the animation.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class ReNewPasswordHideListener implements Animator.AnimatorListener {

    final ResetStateRunnable parent;

    ReNewPasswordHideListener(ResetStateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the layout's space, so the slide-in of the new-password layout does not
        // shift the surrounding views.
        parent.view.reNewPasswordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
