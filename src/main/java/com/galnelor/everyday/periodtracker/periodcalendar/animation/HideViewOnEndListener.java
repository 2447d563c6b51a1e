/*
 * Sets the given view to GONE when its animation ends. FadeAnimations.fadeOutAndHide attaches it
 * after fading the view's alpha to 0.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.view.View;

final class HideViewOnEndListener implements Animator.AnimatorListener {
    private final View view;

    HideViewOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animation also reaches this, since Android calls onAnimationEnd after
        // onAnimationCancel.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
