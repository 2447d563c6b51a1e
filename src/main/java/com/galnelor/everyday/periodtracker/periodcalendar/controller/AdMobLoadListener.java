/*
 * Listener on the interstitial that AdManager.loadAdMobWithTimeout creates; it holds the Handler
 * and timeout Runnable so the callbacks it creates can remove the timeout. A load or a failure
 * hides the overlay and hands off to AdMobLoadedCallback or AdMobFailedCallback. The same listener
 * stays on the ad while it is shown, so its close handler ends the flow.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;

class AdMobLoadListener extends AdListener {
    final AdManager manager;
    final Context context;
    final Handler handler;
    final Runnable timeoutTask;
    final AdCallback callback;

    AdMobLoadListener(final AdManager adManager, final Context context, final Handler handler, final Runnable timeoutTask, final AdCallback callback) {
        this.manager = adManager;
        this.context = context;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.handler.removeCallbacks(this.timeoutTask);
        // The preload replaces the shared interstitial, so AdManager no longer holds the closed
        // ad.
        this.manager.loadAdMobInterstitial(this.context);
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        LoadingOverlayView.getInstance(this.context).hideWithAnimation(new AdMobFailedCallback(this));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LoadingOverlayView.getInstance(this.context).hideWithAnimation(new AdMobLoadedCallback(this));
    }
}
