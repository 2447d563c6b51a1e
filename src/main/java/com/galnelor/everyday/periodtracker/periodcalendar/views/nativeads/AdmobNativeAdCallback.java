/*
 * Receives the result of an AdMob native ad request, either loaded or failed.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

public interface AdmobNativeAdCallback {
    void onAdLoaded();
    void onAdFailedToLoad();
}
