package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for play-services-ads' MobileAds (the library is not served). No ad network is reached
 * here, so initialising does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
