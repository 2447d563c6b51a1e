/*
 * Handles Facebook native ad events for one FacebookNativeAdView. On error it logs the message,
 * hides the ad layout and reports failure. On load it first checks that the ad is the one the view
 * requested. It then fills the view's fields, adds the AdChoices icon, registers the clickable
 * views and scales the layout in. Media, click and impression events are ignored.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ScaleAnimations;

import java.util.ArrayList;
import java.util.List;

class FacebookAdListener implements NativeAdListener {
    final FacebookNativeAdView adView;

    FacebookAdListener(FacebookNativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(FacebookNativeAdView.TAG, "onError: " + adError.getErrorMessage());
        adView.adLayout.setVisibility(View.GONE);
        if (adView.callback != null){
            adView.callback.onAdFailedToLoad();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // nativeAd is assigned only when loadFacebookNativeAd returns. An ad that arrives before
        // then is skipped here, and so is an older ad once a newer request has replaced it.
        if (adView.nativeAd == null || adView.nativeAd != ad) {
            // Only the ad requested by this view is shown
            return;
        }
        // Clears any earlier registration before the views are registered again below.
        adView.nativeAd.unregisterView();
        // Set up the Ad Choices icon
        AdOptionsView adOptionsView = new AdOptionsView(adView.context, adView.nativeAd, adView.adLayout);
        // Emptying the container first keeps a single AdChoices icon if onAdLoaded runs more than
        // once.
        adView.adChoicesContainer.removeAllViews();
        adView.adChoicesContainer.addView(adOptionsView, 0);
        // Set the Text.
        adView.titleView.setText(adView.nativeAd.getAdvertiserName());
        adView.bodyView.setText(adView.nativeAd.getAdBodyText());
        adView.socialContextView.setText(adView.nativeAd.getAdSocialContext());
        adView.callToActionButton.setVisibility(adView.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adView.callToActionButton.setText(adView.nativeAd.getAdCallToAction());
        adView.sponsoredLabelView.setText(adView.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView.titleView);
        clickableViews.add(adView.callToActionButton);
        clickableViews.add(adView.adIconView);
        clickableViews.add(adView.bodyView);
        clickableViews.add(adView.mediaView);
        // Register the clickable views to listen for clicks.
        adView.nativeAd.registerViewForInteraction(adView, adView.mediaView, adView.adIconView, clickableViews);

        ScaleAnimations.scaleYIn(adView.adLayout, 300);
        if (adView.callback != null) adView.callback.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
