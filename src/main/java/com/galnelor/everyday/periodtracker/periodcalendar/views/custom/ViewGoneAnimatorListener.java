/*
 * Removes the whole ChangePasswordView from the layout once the animation it listens to ends.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class ViewGoneAnimatorListener implements Animator.AnimatorListener {

    final ChangePasswordView view;

    ViewGoneAnimatorListener(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE frees the view's space, unlike the INVISIBLE used for the inner layouts.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
