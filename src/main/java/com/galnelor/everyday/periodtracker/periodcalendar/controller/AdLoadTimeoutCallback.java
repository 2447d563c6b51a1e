/*
 * Ends the AdMob wait path after the 5-second timeout has hidden the loading overlay. It first
 * detaches the listener from the pending interstitial, so a late load or close no longer reaches
 * AdMobLoadListener, then reports completion.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class AdLoadTimeoutCallback implements DismissCallback {
    final AdLoadTimeoutTask timeoutTask;

    AdLoadTimeoutCallback(AdLoadTimeoutTask timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onDismissed() {
        if (this.timeoutTask.manager.adMobInterstitial != null) {
            this.timeoutTask.manager.adMobInterstitial.setAdListener(null);
        }
        if (this.timeoutTask.callback != null) {
            this.timeoutTask.callback.onFinished();
        }
    }
}
