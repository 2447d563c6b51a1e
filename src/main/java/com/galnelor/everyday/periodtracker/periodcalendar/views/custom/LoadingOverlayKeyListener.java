package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.KeyEvent;
import android.view.View;

class LoadingOverlayKeyListener implements View.OnKeyListener {
    final LoadingOverlayView loadingOverlay;

    LoadingOverlayKeyListener(LoadingOverlayView loadingOverlayView) {
        this.loadingOverlay = loadingOverlayView;
    }

    // Swallows the release of the back key while the overlay is shown.
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Any other key returns false and passes through.
        return keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
