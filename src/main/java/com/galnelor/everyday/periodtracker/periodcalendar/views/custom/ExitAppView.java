/*
 * Exit overlay that inflates its layout into itself, loads one native ad, and finishes the host
 * activity when the exit button is tapped. loadAd uses Facebook when the remote config ads type
 * equals "fb" and AdMob otherwise. The matching callback writes the load result into adShown,
 * which isAdShown reads. Touches on the content layout are swallowed by ConsumeTouchListener. A
 * release anywhere else on the overlay reaches ExitContentTouchListener and slides the content
 * out. The exit button works only if the context passed in is an Activity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.FadeAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.config.RemoteConfigManager;
import com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads.AdmobNativeAdView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.nativeads.FacebookNativeAdView;

public class ExitAppView extends LinearLayout implements View.OnClickListener {

    public ExitAppView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public ExitAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    private Context context;

    private NativeAdLayout fbAdContainer;
    private UnifiedNativeAdView admobAdContainer;
    private TextView exitButton;
    LinearLayout contentLayout;
    /**
     * Package-visible so both ad callbacks can set it. It is false until a load succeeds, and a
     * failed load sets it back to false.
     */
    boolean adShown;

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout as a child and returns this view itself,
        // so the touch listener set on view below lands on the ExitAppView.
        View view = inflater.inflate(R.layout.exit_app_layout, this);
        fbAdContainer = view.findViewById(R.id.exit_app__nativeAdContainer);
        admobAdContainer = view.findViewById(R.id.exit_app__admobNativeAdContainer);
        exitButton = view.findViewById(R.id.txv_exit_app__exitButton);
        contentLayout = view.findViewById(R.id.lnl_exit_app__content);
        exitButton.setOnClickListener(this);
        contentLayout.setOnTouchListener(new ConsumeTouchListener(this));
        // The content layout's listener returns true, so only releases outside the content reach
        // this listener and hide the overlay.
        view.setOnTouchListener(new ExitContentTouchListener(this));
    }

    public void loadAd() {
        // equals is case-sensitive, so any other value, including "FB", goes to AdmobNativeAdView.
        if (RemoteConfigManager.getInstance().getAdsType().equals("fb")) {
            FacebookNativeAdView facebookNativeAdsView = new FacebookNativeAdView(context, fbAdContainer);
            facebookNativeAdsView.loadAd(new FbExitAdListener(this));
        } else {
            new AdmobNativeAdView(context, admobAdContainer).loadAd(new AdmobExitAdListener(this));
        }
    }

    public boolean isAdShown() {
        return adShown;
    }

    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    public void showWithAnimation() {
        // The fade takes 250 ms, and the runnable runs 100 ms after the call. new Handler() binds
        // to the calling thread's looper, so this must be called on a thread that has one, such as
        // the main thread.
        FadeAnimations.fadeIn(this, 250L, new ShowOnStartListener(this));
        new Handler().postDelayed(new ExitAppViewRunnable(this), 100L);
    }

    public void hideWithAnimation() {
        // The slide distance is the content's measured height, which is 0 if the content has not
        // been measured yet. It runs over 300 ms, and the end goes to a listener holding this
        // view.
        SlideAnimations.slideOutWithListener(contentLayout, contentLayout.getMeasuredHeight(), 300, new ExitAppViewAnimatorEndListener(this));
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the view was built with an Activity context.
        if (v == exitButton) {
            ((Activity) context).finish();
        }
    }

}
