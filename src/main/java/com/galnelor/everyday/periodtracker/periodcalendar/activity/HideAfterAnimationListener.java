/*
 * Animation listener that sets MainActivity's noteCard to GONE when the animation ends; start,
 * repeat and cancel do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.animation.Animator;
import android.view.View;

class HideAfterAnimationListener implements Animator.AnimatorListener {
    final MainActivity activity;

    HideAfterAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animation also reaches this, because Android calls onAnimationEnd after
        // onAnimationCancel, so the card is hidden either way.
        activity.noteCard.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
