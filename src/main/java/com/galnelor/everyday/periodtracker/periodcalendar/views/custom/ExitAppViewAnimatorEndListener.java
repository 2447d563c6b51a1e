/*
 * Animator listener for ExitAppView. When the animation ends, it sets the view GONE and then
 * starts a 200 ms FadeAnimations.fadeOutAndHide on that same view. It keeps only the view
 * reference, so one instance can serve just one ExitAppView.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.FadeAnimations;

class ExitAppViewAnimatorEndListener extends AnimatorListenerAdapter {
    final ExitAppView view;

    ExitAppViewAnimatorEndListener(ExitAppView exitAppView) {
        this.view = exitAppView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The view is hidden before the fade starts.
        this.view.setVisibility(View.GONE);
        FadeAnimations.fadeOutAndHide(this.view, 200L);
    }
}
