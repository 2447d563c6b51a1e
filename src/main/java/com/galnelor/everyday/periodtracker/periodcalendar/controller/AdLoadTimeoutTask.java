/*
 * Runnable that AdManager.loadAdMobWithTimeout posts to run 5000 ms later; it hides the overlay
 * and hands itself to AdLoadTimeoutCallback. AdMobLoadedCallback and AdMobFailedCallback remove it
 * from the Handler when the load settles first.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;

class AdLoadTimeoutTask implements Runnable {
    final AdManager manager;
    final Context context;
    final AdCallback callback;

    AdLoadTimeoutTask(final AdManager adManager, final Context context, final AdCallback callback) {
        this.manager = adManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingOverlayView.getInstance(this.context).hideWithAnimation(new AdLoadTimeoutCallback(this));
    }
}
