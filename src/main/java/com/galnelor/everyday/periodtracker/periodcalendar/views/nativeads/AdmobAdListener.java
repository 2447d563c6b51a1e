/*
 * When an AdMob native ad request fails, hides the ad container so it takes no space, then passes
 * the failure to the view's callback if one was given.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdmobAdListener extends AdListener {
    final AdmobNativeAdView adView;

    AdmobAdListener(AdmobNativeAdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adView.nativeAdView.setVisibility(View.GONE);
        if (adView.callback != null){
            adView.callback.onAdFailedToLoad();
        }
    }
}
