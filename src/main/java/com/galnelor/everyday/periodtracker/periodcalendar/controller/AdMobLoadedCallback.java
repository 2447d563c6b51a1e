/*
 * Runs after the overlay hides on a successful AdMob load. It removes the timeout first, so
 * AdLoadTimeoutTask cannot end the flow while the ad is up, then shows the ad;
 * AdMobLoadListener.onAdClosed finishes later. If show throws, it preloads and finishes at once.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class AdMobLoadedCallback implements DismissCallback {

    final AdMobLoadListener listener;

    AdMobLoadedCallback(AdMobLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        listener.handler.removeCallbacks(listener.timeoutTask);
        try {
            listener.manager.adMobInterstitial.show();
        } catch (Exception e) {
            e.printStackTrace();
            listener.manager.loadAdMobInterstitial(listener.context);
            if (listener.callback != null) {
                listener.callback.onFinished();
            }
        }
    }
}
