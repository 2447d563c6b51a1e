/*
 * Runs after the overlay hides on a successful Facebook load and shows the ad;
 * FacebookLoadListener.onInterstitialDismissed ends the flow when it is closed. If show throws, it
 * reports completion at once and starts a fresh preload.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class FacebookLoadedCallback implements DismissCallback {

    final FacebookLoadListener listener;

    FacebookLoadedCallback(FacebookLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        try {
            this.listener.manager.facebookInterstitial.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener.callback != null) {
                listener.callback.onFinished();
            }
            listener.manager.loadFacebookInterstitial(listener.context);
        }
    }
}
