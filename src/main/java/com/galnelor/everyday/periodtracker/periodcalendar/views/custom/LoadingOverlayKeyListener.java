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
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK. Any other key returns false and
        // passes through.
        return keyEvent.getAction() == 1 && i == 4;
    }
}
