/*
 * Runnable that AdManager.loadFacebookWithTimeout posts to run 5000 ms later. If the ad has loaded
 * by then it does nothing and leaves FacebookLoadListener in charge. Otherwise it removes the
 * listener so a late load or error is ignored, destroys the ad, and hides the overlay before
 * FacebookLoadTimeoutCallback ends the flow.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;

class FacebookLoadTimeoutTask implements Runnable {
    final AdManager manager;
    final Context context;
    final AdCallback callback;

    FacebookLoadTimeoutTask(final AdManager adManager, final Context context, final AdCallback callback) {
        this.manager = adManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.manager.facebookInterstitial.isAdLoaded()) {
            this.manager.facebookInterstitial.setAdListener(null);
            this.manager.facebookInterstitial.destroy();
            LoadingOverlayView.getInstance(this.context).hideWithAnimation(new FacebookLoadTimeoutCallback(this));
        }
    }
}
