package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the exit view visible as its fade-in starts, so the fade is seen.
 */
class ExitAppViewShowListener extends AnimatorListenerAdapter {
    final ExitAppView view;

    ExitAppViewShowListener(ExitAppView exitAppView) {
        this.view = exitAppView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
