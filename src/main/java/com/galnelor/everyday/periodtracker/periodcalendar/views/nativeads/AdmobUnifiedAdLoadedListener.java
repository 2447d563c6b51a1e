/*
 * Runs when AdManager's request returns an ad. The headline, body and call-to-action text are set
 * without null checks, and each optional asset either fills its view or hides it. setNativeAd runs
 * only after every view holds its content. Then the container is scaled in and the callback, if
 * any, is told.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ScaleAnimations;

/**
 * Fills the native ad view with the assets of the ad that was just loaded.
 */
class AdmobUnifiedAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdmobNativeAdView adView;

    AdmobUnifiedAdLoadedListener(AdmobNativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        ((TextView) adView.nativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // Optional assets may be missing, so hide their views in that case
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        // Icon, price and star rating use INVISIBLE and keep their space. Store and advertiser
        // below use GONE and collapse.
        if (icon == null) {
            adView.nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            adView.nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.nativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.nativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        // getStarRating returns a Double, so null means no rating. floatValue converts it for the
        // RatingBar.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.nativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.nativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binds the ad to the container and its registered asset views, after those views already
        // hold the ad's content.
        adView.nativeAdView.setNativeAd(unifiedNativeAd);

        // Scales the container in, with a duration argument of 300, before the callback runs.
        ScaleAnimations.scaleYIn(adView.nativeAdView, 300);
        if (adView.callback != null){
            adView.callback.onAdLoaded();
        }

    }
}
