/*
 * Callback for the AdMob native ad on an ExitAppView. It writes the load result into that view's
 * adShown flag: true on load and false on failure, which isAdShown then reports.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads.AdmobNativeAdCallback;

class AdmobExitAdListener implements AdmobNativeAdCallback {
    final ExitAppView exitAppView;

    AdmobExitAdListener(ExitAppView exitAppView) {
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
