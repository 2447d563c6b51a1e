/*
 * Runs after the overlay hides because the AdMob load failed. It removes the pending 5-second
 * timeout so the timeout cannot finish the flow a second time, reports completion, then starts a
 * plain preload.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class AdMobFailedCallback implements DismissCallback {

    final AdMobLoadListener listener;

    AdMobFailedCallback(AdMobLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        listener.handler.removeCallbacks(listener.timeoutTask);
        if (listener.callback != null) {
            listener.callback.onFinished();
        }
        listener.manager.loadAdMobInterstitial(listener.context);
    }
}
