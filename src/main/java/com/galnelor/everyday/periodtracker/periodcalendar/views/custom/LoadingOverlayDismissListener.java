/*
 * Animator listener that finishes a LoadingOverlayView dismissal. When the fade-out ends, it sets
 * the overlay GONE, detaches it from its parent and then runs the optional DismissCallback.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class LoadingOverlayDismissListener implements Animator.AnimatorListener {
    final LoadingOverlayView loadingOverlay;
    final DismissCallback callback;

    LoadingOverlayDismissListener(LoadingOverlayView loadingOverlayView, DismissCallback dismissCallback) {
        this.loadingOverlay = loadingOverlayView;
        this.callback = dismissCallback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.loadingOverlay.setVisibility(View.GONE);
        // Detaching lets LoadingOverlayView.getInstance build a fresh overlay for another context,
        // since it replaces only an instance that has no parent.
        if (this.loadingOverlay.getParent() != null) {
            ((ViewGroup) this.loadingOverlay.getParent()).removeView(this.loadingOverlay);
        }
        // A null callback is allowed and is simply skipped.
        if (this.callback != null) {
            this.callback.onDismissed();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
