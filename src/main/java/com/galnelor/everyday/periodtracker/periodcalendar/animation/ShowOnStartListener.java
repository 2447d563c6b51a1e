package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view when its in-animation starts, so a view that was GONE appears as it animates.
 */
public class ShowOnStartListener extends AnimatorListenerAdapter {
    private final View view;

    public ShowOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
