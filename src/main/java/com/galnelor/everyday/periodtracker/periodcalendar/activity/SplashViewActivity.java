package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.config.RemoteConfigManager;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManager;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

import java.util.Locale;

/**
 * The launcher: applies the stored language, fetches the remote config, starts the ad SDK when ads
 * are on, and after a short pause hands over to SplashNavigationRunnable.
 */
public class SplashViewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLanguage();
        setContentView(R.layout.activity_splash);

        RemoteConfigManager.getInstance().fetchConfig(this);
        // The ad SDK is started only when ads are on, as every other AdManager entry point checks.
        if (RemoteConfigManager.getInstance().isAdsEnabled()) {
            AdManager.getInstance().initAds(this);
        }
        new Handler().postDelayed(new SplashNavigationRunnable(this), 1500L);
    }

    /**
     * The stored language becomes the default locale and the configuration of the app's resources,
     * so this screen and the ones started after it read their texts in it.
     */
    private void applyLanguage() {
        Locale locale = new Locale(PreferenceUtil.getLanguage(this));
        Locale.setDefault(locale);
        for (android.content.res.Resources resources : new android.content.res.Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
