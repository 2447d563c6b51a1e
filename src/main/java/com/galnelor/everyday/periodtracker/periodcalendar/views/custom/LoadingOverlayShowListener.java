package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the loading overlay visible as its fade-in starts, so hideWithAnimation finds it VISIBLE.
 */
class LoadingOverlayShowListener extends AnimatorListenerAdapter {
    final LoadingOverlayView loadingOverlay;

    LoadingOverlayShowListener(LoadingOverlayView loadingOverlayView) {
        this.loadingOverlay = loadingOverlayView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.loadingOverlay.setVisibility(View.VISIBLE);
    }
}
