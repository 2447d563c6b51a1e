/*
 * Callback for the Facebook native ad on an ExitAppView. It sets that view's adShown flag to true
 * once the ad loads and back to false when loading fails.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads.FacebookNativeAdCallback;

class FbExitAdListener implements FacebookNativeAdCallback {
    final ExitAppView exitAppView;

    FbExitAdListener(ExitAppView exitAppView) {
        this.exitAppView = exitAppView;
    }

    @Override
    public void onAdLoaded() {
        exitAppView.adShown = true;
    }

    @Override
    public void onAdFailedToLoad() {
        exitAppView.adShown = false;
    }

}
