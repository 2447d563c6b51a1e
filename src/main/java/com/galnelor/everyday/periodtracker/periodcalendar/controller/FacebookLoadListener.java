/*
 * Listener on the interstitial that AdManager.loadFacebookWithTimeout creates, kept on the ad from
 * loading through display. Load and error each remove the 5-second timeout at once, then hide the
 * overlay and hand off to FacebookLoadedCallback or FacebookLoadFailedCallback. The dismiss
 * handler ends the flow after the ad is closed.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;

class FacebookLoadListener implements InterstitialAdListener {
    final AdManager manager;
    final Handler handler;
    final Runnable timeoutTask;
    final AdCallback callback;
    final Context context;

    FacebookLoadListener(final AdManager adManager, final Handler handler, final Runnable timeoutTask, final AdCallback callback, final Context context) {
        this.manager = adManager;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        // Removed before hiding, so the timeout cannot also hide the overlay and call back for the
        // unloaded ad.
        this.handler.removeCallbacks(this.timeoutTask);
        LoadingOverlayView.getInstance(this.context).hideWithAnimation(new FacebookLoadFailedCallback(this));
        // Starts an AdMob preload, so a later no-wait AdMob request may find an ad ready.
        this.manager.loadAdMobInterstitial(this.context);
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        this.handler.removeCallbacks(this.timeoutTask);
        LoadingOverlayView.getInstance(this.context).hideWithAnimation(new FacebookLoadedCallback(this));
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        // Has no effect if the timeout was already removed on load.
        this.handler.removeCallbacks(this.timeoutTask);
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
