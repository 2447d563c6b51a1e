/*
 * Receives the result of a Facebook native ad request, either loaded or failed.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

public interface FacebookNativeAdCallback {
    void onAdLoaded();
    void onAdFailedToLoad();
}
