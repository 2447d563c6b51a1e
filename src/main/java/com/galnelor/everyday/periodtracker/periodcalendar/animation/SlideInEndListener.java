package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the view when its in-animation starts, so a view that was GONE appears as it animates.
 */
final class SlideInEndListener implements Animator.AnimatorListener {
    private final View view;

    SlideInEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
