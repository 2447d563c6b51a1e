/*
 * Chooses where the splash screen goes next. On first launch it opens IntroduceActivity. When
 * isFullAdsSplashEnabled is false in remote config it opens MainActivity directly. Otherwise it
 * shows an interstitial whose callback opens MainActivity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.Intent;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.config.RemoteConfigManager;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManager;

class SplashNavigationRunnable implements Runnable {
    /**
     * Read by LaunchMainCallback to start MainActivity and finish this splash activity.
     */
    final SplashViewActivity activity;

    SplashNavigationRunnable(SplashViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        if (PreferenceUtil.isFirstLaunch(activity)) {
            intent = new Intent(activity, IntroduceActivity.class);
        } else {
            if (!RemoteConfigManager.getInstance().isFullAdsSplashEnabled()) {
                intent = new Intent(activity, MainActivity.class);
            } else {
                AdManager.getInstance().showInterstitial(activity,
                        true,
                        new LaunchMainCallback(this));
                // Returns early, so the splash is neither left nor finished here;
                // LaunchMainCallback does both once the ad is finished.
                return;
            }
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
