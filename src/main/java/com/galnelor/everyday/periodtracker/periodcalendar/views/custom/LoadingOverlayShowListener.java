package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the loading overlay visible as its fade-in starts, so hideWithAnimation finds it VISIBLE.
 */
class LoadingOverlayShowListener implements Animator.AnimatorListener {
    final LoadingOverlayView loadingOverlay;

    LoadingOverlayShowListener(LoadingOverlayView loadingOverlayView) {
        this.loadingOverlay = loadingOverlayView;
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
        this.loadingOverlay.setVisibility(View.VISIBLE);
    }
}
