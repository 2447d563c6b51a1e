package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the loading overlay visible as its fade-in starts, so hideWithAnimation finds it VISIBLE.
 */
class LoadingOverlayShowListener extends ShowOnStartListener {
    LoadingOverlayShowListener(LoadingOverlayView loadingOverlayView) {
        super(loadingOverlayView);
    }
}
