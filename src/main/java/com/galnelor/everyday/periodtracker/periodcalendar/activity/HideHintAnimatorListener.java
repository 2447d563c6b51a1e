/*
 * Animation listener that sets MainActivity's cantImportCard to GONE when the animation ends; the
 * other callbacks do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.animation.Animator;
import android.view.View;

class HideHintAnimatorListener implements Animator.AnimatorListener {
    private final MainActivity activity;

    HideHintAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cancelling the animation also lands here, as Android calls onAnimationEnd after
        // onAnimationCancel, and GONE frees the card's layout space.
        activity.cantImportCard.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
