/*
 * Listener for a preloaded Facebook interstitial shown by AdManager.showFacebookInterstitial.
 * Closing the ad destroys it, reports completion and starts a preload that replaces the shared
 * field; an error only destroys the ad.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final AdManager manager;
    final AdCallback callback;
    final Context context;

    FacebookInterstitialListener(final AdManager adManager, final AdCallback callback, final Context context) {
        this.manager = adManager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        // This destroys whatever ad AdManager holds at the time, which is the ad this listener was
        // set on unless a new load has replaced it.
        this.manager.facebookInterstitial.destroy();
    }

    @Override
    public void onAdLoaded(final Ad ad) {
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        this.manager.facebookInterstitial.destroy();
        if (this.callback != null) {
            this.callback.onFinished();
        }
        this.manager.loadFacebookInterstitial(this.context);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}
