/*
 * Animator listener for PasswordKeypadView.animateOut that sets the keypad GONE when the slide-out
 * ends; its other callbacks do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class PasswordKeypadHideListener implements Animator.AnimatorListener {
    final PasswordKeypadView view;

    PasswordKeypadHideListener(PasswordKeypadView passwordKeypadView) {
        this.view = passwordKeypadView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // animateOut checks for VISIBLE, so once the keypad is GONE, later calls no longer start a
        // slide.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
