/*
 * Listens on a preloaded AdMob interstitial shown without waiting: when the user closes it, it
 * starts a preload that replaces the shared field and then reports the flow as finished.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class AdMobDismissListener extends AdListener {
    final AdManager manager;
    final Context context;
    final AdCallback callback;

    AdMobDismissListener(final AdManager adManager, final Context context, final AdCallback callback) {
        this.manager = adManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        manager.loadAdMobInterstitial(this.context);
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }
}
