package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for play-services-ads' InterstitialAd (the library is not served). A load never fills:
 * the listener set at that time hears onAdFailedToLoad (see AdRequest), and nothing is ever shown.
 */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.reportNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
