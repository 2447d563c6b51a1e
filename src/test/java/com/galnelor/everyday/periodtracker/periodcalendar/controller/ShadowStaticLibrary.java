package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * StaticLibrary's native library is not in the first commit, so tests that turn ads on load no
 * library and hand out made-up ad unit ids.
 */
@Implements(StaticLibrary.class)
public class ShadowStaticLibrary {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getFacebookNativeId() {
        return "test-facebook-native";
    }

    @Implementation
    protected static String getFacebookFullAdsId() {
        return "test-facebook-full";
    }

    @Implementation
    protected static String getAdmobInterestitialId() {
        return "test-admob-interstitial";
    }

    @Implementation
    protected static String getAdmobNativeId() {
        return "test-admob-native";
    }

    @Implementation
    protected static String getAppIdAdmod() {
        return "test-admob-app";
    }
}
