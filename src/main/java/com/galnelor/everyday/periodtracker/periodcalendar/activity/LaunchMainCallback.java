/*
 * Passed to AdManager.showInterstitial by SplashNavigationRunnable. onFinished starts MainActivity
 * and finishes the splash activity, the same exit the runnable takes itself when no interstitial
 * is shown.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.Intent;

import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdCallback;

class LaunchMainCallback implements AdCallback {
    private final SplashNavigationRunnable parent;

    LaunchMainCallback(SplashNavigationRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        Intent intent = new Intent(parent.activity, MainActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}
