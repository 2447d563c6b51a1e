/*
 * Decides whether and how to show full-screen ads and loads native ads, choosing AdMob or Facebook
 * by the Remote Config ad type. showInterstitial is the entry point: it checks the network, the
 * block flag, the remote enable flag and the minimum gap since the last attempt. It then either
 * shows a preloaded interstitial or loads one behind a loading overlay with a 5-second timeout.
 * The interstitial fields are shared with the package's listener and callback classes, which show
 * the ad, preload the next one and call the caller's AdCallback.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.NetworkChecker;
import com.galnelor.everyday.periodtracker.periodcalendar.config.RemoteConfigManager;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;

import java.util.ArrayList;

public class AdManager {
    private static final String TAG = AdManager.class.getCanonicalName();


    /**
     * Created on the first getInstance call; lastShownTime and the interstitials live here, so all
     * callers share them.
     */
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private ArrayList<Object> pendingAds = new ArrayList<>();

    /**
     * While true, interstitial and native requests return without loading anything.
     */
    private boolean adsBlocked = false;
    /**
     * Time of the last interstitial attempt in ms; it starts at 0, so the first attempt normally
     * passes the gap check.
     */
    private long lastShownTime = 0;

    /**
     * Package-visible so the AdMob listeners and callbacks can show it, clear its listener or
     * replace it.
     */
    InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Shows an AdMob interstitial only if one was preloaded; otherwise it starts a preload for
     * next time and finishes the flow at once.
     */
    private void showAdMobInterstitial(final Context context, final AdCallback callback) {
        if (adMobInterstitial == null || !adMobInterstitial.isLoaded()) {
            loadAdMobInterstitial(context);
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        // The dismiss listener preloads the next ad and calls back once the user closes this one.
        adMobInterstitial.setAdListener(new AdMobDismissListener(this, context, callback));
        try {
            adMobInterstitial.show();
        } catch (Exception e) {
            e.printStackTrace();
            loadAdMobInterstitial(context);
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Replaces the shared AdMob interstitial with a fresh one and loads it with no listener, so a
     * later showAdMobInterstitial can find it loaded; errors are only printed.
     */
    void loadAdMobInterstitial(Context context) {
        try {
            adMobInterstitial = new InterstitialAd(context);
            adMobInterstitial.setAdUnitId(StaticLibrary.getAdmobInterestitialId());
            final AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5")
                    .build();
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new interstitial's AdMobLoadListener hides the overlay on load or failure, and the
     * callbacks it starts remove the timeout; if neither arrives within 5000 ms, AdLoadTimeoutTask
     * ends the flow instead.
     */
    private void loadAdMobWithTimeout(final Context context, final AdCallback callback) {
        // The Handler posts to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        final Handler handler = new Handler();
        final Runnable timeoutTask = new AdLoadTimeoutTask(this, context, callback);
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(StaticLibrary.getAdmobInterestitialId());
        adMobInterstitial.setAdListener(new AdMobLoadListener(this, context, handler, timeoutTask, callback));

        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5")
                .build();
        adMobInterstitial.loadAd(adRequest);
        LoadingOverlayView.getInstance(context).show(context);
        handler.postDelayed(timeoutTask, 5000);
    }


    /**
     * Preloads a Facebook interstitial for the no-wait path; no listener is attached until it is
     * shown.
     */
    void loadFacebookInterstitial(Context context) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, StaticLibrary.getFacebookFullAdsId());
        facebookInterstitial.loadAd();
    }

    /**
     * Same shape as the AdMob path: with no loaded ad it finishes at once and preloads, otherwise
     * FacebookInterstitialListener handles the close.
     */
    private void showFacebookInterstitial(Context context, AdCallback callback) {
        if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
            if (callback != null) {
                callback.onFinished();
            }
            loadFacebookInterstitial(context);
            return;
        }
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this, callback, context));
        try {
            facebookInterstitial.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFinished();
            }
            loadFacebookInterstitial(context);
        }
    }

    /**
     * Facebook counterpart of loadAdMobWithTimeout: FacebookLoadListener removes the 5000 ms
     * FacebookLoadTimeoutTask as soon as the ad loads or errors.
     */
    private void loadFacebookWithTimeout(Context context, AdCallback callback) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, StaticLibrary.getFacebookFullAdsId());
        final Handler handler = new Handler();

        final Runnable timeoutTask = new FacebookLoadTimeoutTask(this, context, callback);
        facebookInterstitial.setAdListener(new FacebookLoadListener(this, handler, timeoutTask, callback, context));

        facebookInterstitial.loadAd();
        LoadingOverlayView.getInstance(context).show(context);
        handler.postDelayed(timeoutTask, 5000);
    }


    /**
     * Returns null without loading when offline, blocked or disabled remotely; otherwise it
     * returns the ad at once while it loads, and results reach the listener.
     */
    public NativeAd loadFacebookNativeAd(Context context, NativeAdListener listener) {
        if (!NetworkChecker.isNetworkAvailable(context) || isAdsBlocked() || !RemoteConfigManager.getInstance().isAdsEnabled()) {
            return null;
        }
        NativeAd nativeAd = new NativeAd(context, StaticLibrary.getFacebookNativeId());
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();

        return nativeAd;
    }


    public void initAds(Context context) {
        MobileAds.initialize(context, StaticLibrary.getAppIdAdmod());
    }

    /**
     * Same gating as loadFacebookNativeAd; a single ad is requested, the loaded ad reaches
     * listener and load errors reach adListener.
     */
    public void loadAdMobNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener, AdListener adListener) {
        if (!NetworkChecker.isNetworkAvailable(context) || isAdsBlocked() || !RemoteConfigManager.getInstance().isAdsEnabled()) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, StaticLibrary.getAdmobNativeId())
                .forUnifiedNativeAd(listener)
                .withAdListener(adListener)
                .build();
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5")
                .build();
        adLoader.loadAds(adRequest, 1);
    }

    /**
     * canWaitForLoading chooses between showing an already preloaded ad (false) and loading one
     * behind the overlay with a timeout (true); branches that show nothing call callback directly.
     */
    public void showInterstitial(Context context, boolean canWaitForLoading, AdCallback callback) {
        if (NetworkChecker.isNetworkAvailable(context) && !isAdsBlocked() && RemoteConfigManager.getInstance().isAdsEnabled()) {
            // A remote delay of 30 gives 30000 ms; if the last attempt was 12 s ago, 12000 < 30000
            // and the call finishes without an ad.
            long needTime = RemoteConfigManager.getInstance().getFullAdsDelayTime() * 1000L;
            if (System.currentTimeMillis() - this.lastShownTime < needTime) {
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            // Stamped before a network is chosen, so the gap counts from this attempt even if no
            // ad ends up shown.
            this.lastShownTime = System.currentTimeMillis();
            try {
                String type = RemoteConfigManager.getInstance().getAdsType();
                // 0 = AdMob, 1 = Facebook, -1 = unknown network
                int adsType = -1;
                // Type strings other than "fb" and "admob" leave -1 and fall to the default
                // branch, which only finishes.
                switch (type) {
                    case "fb":
                        adsType = 1;
                        break;
                    case "admob":
                        adsType = 0;
                        break;
                }
                switch (adsType) {
                    case 0:
                        if (canWaitForLoading) {
                            loadAdMobWithTimeout(context, callback);
                            return;
                        }
                        showAdMobInterstitial(context, callback);
                        return;
                    case 1:
                        if (canWaitForLoading) {
                            loadFacebookWithTimeout(context, callback);
                            return;
                        } else {
                            showFacebookInterstitial(context, callback);
                            return;
                        }
                    default:
                        if (callback != null) {
                            callback.onFinished();
                        }
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        } else if (callback != null) {
            callback.onFinished();
        }
    }

    public void setAdsBlocked(boolean adsBlocked) {
        this.adsBlocked = adsBlocked;
    }

    public boolean isAdsBlocked() {
        return adsBlocked;
    }
}
