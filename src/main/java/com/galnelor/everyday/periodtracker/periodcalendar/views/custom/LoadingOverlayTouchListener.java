/*
 * Touch listener that LoadingOverlayView attaches to its inflated content view; it stores the
 * overlay but never reads it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.MotionEvent;
import android.view.View;

class LoadingOverlayTouchListener implements View.OnTouchListener {
    final LoadingOverlayView loadingOverlay;

    LoadingOverlayTouchListener(LoadingOverlayView loadingOverlayView) {
        this.loadingOverlay = loadingOverlayView;
    }

    // Consumes every touch so nothing beneath the overlay reacts.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
