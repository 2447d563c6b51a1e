/*
 * Prepares an AdMob native ad container and starts a request to fill it. The constructor inflates
 * one ad layout into the given UnifiedNativeAdView and registers each asset view with it. loadAd
 * then gives AdManager a loaded-listener and a failure-listener, both holding this object. Those
 * listeners read nativeAdView and callback directly to fill, show or hide the container, which is
 * why the fields are package-visible.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManager;

public class AdmobNativeAdView extends RelativeLayout {
    private Context context;
    UnifiedNativeAdView nativeAdView;
    /**
     * Set by loadAd and may be null, so the listeners check it before calling.
     */
    AdmobNativeAdCallback callback;

    public AdmobNativeAdView(Context context, UnifiedNativeAdView nativeAdView) {
        super(context);
        this.context = context;
        this.nativeAdView = nativeAdView;
        this.initViews(this.context);
    }

    /**
     * Inner Method
     */

    private void initViews(Context context) {
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so it gets the parent's layout params without being
        // added. The removeAllViews and addView that follow leave it as the only child, replacing
        // whatever was there.
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.admob_native_ad_type1, nativeAdView, false);
        nativeAdView.removeAllViews();
        nativeAdView.addView(layout);

        // Find the asset views and register them with the native ad view
        ImageView iconIv = layout.findViewById(R.id.admob_native_ad_type1__ad_icon);
        // AdmobUnifiedAdLoadedListener casts these views back to TextView, Button, ImageView and
        // RatingBar, so the layout ids must keep those types.
        TextView titleTv = layout.findViewById(R.id.admob_native_ad_type1__title);
        TextView advertiserTv = layout.findViewById(R.id.admob_native_ad_type1__advertiser);
        RatingBar ratingRb = layout.findViewById(R.id.admob_native_ad_type1__ad_stars);
        MediaView adMediaView = layout.findViewById(R.id.admob_native_ad_type1__ad_media);
        TextView storeTv = layout.findViewById(R.id.admob_native_ad_type1__ad_store);
        TextView descriptionTv = layout.findViewById(R.id.admob_native_ad_type1__ad_body);
        Button callToActionBt = layout.findViewById(R.id.admob_native_ad_type1__ad_call_to_action);
        TextView priceTv = layout.findViewById(R.id.admob_native_ad_type1__ad_price);
        //Set the media view.
        nativeAdView.setMediaView(adMediaView);
        //Set other ad assets
        nativeAdView.setHeadlineView(titleTv);
        nativeAdView.setBodyView(descriptionTv);
        nativeAdView.setCallToActionView(callToActionBt);
        nativeAdView.setIconView(iconIv);
        nativeAdView.setPriceView(priceTv);
        nativeAdView.setStarRatingView(ratingRb);
        nativeAdView.setStoreView(storeTv);
        nativeAdView.setAdvertiserView(advertiserTv);
    }

    /**
     * Public Method
     */

    public void loadAd(AdmobNativeAdCallback callback) {
        // Stored before the request starts. The listeners read the field when they fire, so a
        // later loadAd also replaces the callback for earlier listeners.
        this.callback = callback;
        AdManager.getInstance().loadAdMobNativeAd(context, new AdmobUnifiedAdLoadedListener(this), new AdmobAdListener(this));
    }


}
