/*
 * Builds the view for a Facebook native ad inside a given NativeAdLayout and starts its request.
 * The constructor inflates the ad layout into adLayout and keeps references to its child views.
 * loadAd stores the callback and the NativeAd that AdManager returns. FacebookAdListener reads
 * these package-visible fields to fill and register the views once the matching ad arrives, or to
 * hide adLayout on error.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManager;

public class FacebookNativeAdView extends LinearLayout {
    /**
     * Log tag that FacebookAdListener uses for load errors.
     */
    final static String TAG = FacebookNativeAdView.class.getCanonicalName();
    Context context;
    NativeAdLayout adLayout;
    /**
     * Ad returned by the latest loadAd. FacebookAdListener shows an ad only if it is this exact
     * instance.
     */
    NativeAd nativeAd;
    TextView sponsoredLabelView;
    TextView titleView;// facebook_native_ads_type_1__title
    TextView bodyView;//facebook_native_ads_type_1__ad_body
    TextView socialContextView;//facebook_native_ads_type_1__ad_social_context
    MediaView mediaView;// facebook_native_ads_type_1__ad_media
    AdIconView adIconView; // facebook_native_ads_type_1__ad_icon
    Button callToActionButton; // facebook_native_ads_type_1__ad_call_to_action
    LinearLayout adChoicesContainer; // facebook_native_ads_type_1__ad_choices_container

    public FacebookNativeAdView(Context context, NativeAdLayout adLayout) {
        super(context);
        this.context = context;
        this.adLayout = adLayout;
        this.initViews(this.context);
    }


    /**
     * Set in loadAd and may be null, so the listener checks it before calling.
     */
    FacebookNativeAdCallback callback;

    /**
     * Inner Method
     */
    private void initViews(final Context context) {
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, then added after removeAllViews, so adLayout ends with
        // this layout as its only child.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.facebook_native_ads_type_1_layout, adLayout, false);
        adLayout.removeAllViews();
        adLayout.addView(layout);

        adChoicesContainer = layout.findViewById(R.id.facebook_native_ads_type_1__ad_choices_container);
        adIconView = layout.findViewById(R.id.facebook_native_ads_type_1__ad_icon);
        titleView = layout.findViewById(R.id.facebook_native_ads_type_1__title);
        mediaView = layout.findViewById(R.id.facebook_native_ads_type_1__ad_media);
        socialContextView = layout.findViewById(R.id.facebook_native_ads_type_1__ad_social_context);
        bodyView = layout.findViewById(R.id.facebook_native_ads_type_1__ad_body);
        sponsoredLabelView = layout.findViewById(R.id.facebook_native_ads_type_1__ad_sponsored_label);
        callToActionButton = layout.findViewById(R.id.facebook_native_ads_type_1__ad_call_to_action);
    }

    /**
     * Public Method
     */

    public void loadAd(FacebookNativeAdCallback callback) {
        this.callback = callback;
        // Makes a new listener for each call. The returned ad replaces any earlier one, so events
        // for the earlier ad are ignored from then on.
        this.nativeAd = AdManager.getInstance().loadFacebookNativeAd(context, new FacebookAdListener(this));
    }

}
