package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' AdListener (the library is not served): the ad events, each doing
 * nothing unless overridden. The stand-in's loads only ever call onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
