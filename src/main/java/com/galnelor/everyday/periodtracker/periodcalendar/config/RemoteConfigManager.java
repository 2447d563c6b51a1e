/*
 * Wraps Firebase Remote Config as a lazily created singleton that supplies the ad settings. The
 * constructor installs the settings and in-app defaults. fetchConfig pulls remote values and hands
 * the result to the fetch listeners, which activate them. Each getter reads the active value and
 * falls back to a hard-coded value if the read throws.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.config;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class RemoteConfigManager {
    private static final String TAG = RemoteConfigManager.class.getCanonicalName();


    private static RemoteConfigManager instance;
    /**
     * Package-visible so FetchCompleteListener can activate fetched values on it.
     */
    FirebaseRemoteConfig remoteConfig;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        // These XML defaults answer the getters until a fetch has been activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    public void fetchConfig(Activity activity) {
        long cacheExpiration = 3600;
        // The constructor turns developer mode off, so cached values are reused for up to 3600
        // seconds (one hour) unless that setting changes.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity, new FetchCompleteListener(this)).addOnFailureListener(activity, new FetchFailureListener(this));
    }

    public boolean isAdsEnabled() {
        boolean res = false;
        try {
            res = remoteConfig.getBoolean("ads_enable");
        } catch (Exception e) {
            // keep the default value
        }
        return res;
    }

    public String getAdsType() {
        String type = "fb";
        try {
            type = remoteConfig.getString("ads_type");
        } catch (Exception e) {
            // keep the default value
        }
        return type;
    }

    public int getFullAdsDelayTime() {
        int res = 30;
        try {
            // The value is read as a string and parsed: "45" gives 45 seconds, while a non-numeric
            // value throws and leaves 30.
            res = Integer.parseInt(remoteConfig.getString("full_ads_delay_time"));
        } catch (Exception e) {
            // keep the default value
        }
        return res;
    }

    public boolean isFullAdsSplashEnabled() {
        boolean res = false;
        try {
            res = remoteConfig.getBoolean("full_ads_splash_enable");
        } catch (Exception e) {
            // keep the default value
        }
        return res;
    }
}
