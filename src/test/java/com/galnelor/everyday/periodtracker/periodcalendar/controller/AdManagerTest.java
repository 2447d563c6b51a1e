/*
 * Tests AdManager.showInterstitial and LoadingOverlayView, with ShadowStaticLibrary replacing the
 * ad ids. adsOn installs remote-config values as defaults, and restoreShippedDefaults reinstalls
 * the XML defaults after every test, so settings do not leak from one test to the next. Every path
 * is expected to call onFinished exactly once, whether or not an ad shows. The counting callback
 * checks this.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.LoadingOverlayView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStaticLibrary.class)
public class AdManagerTest {
    private Activity activity;
    /**
     * Number of onFinished calls. Each test method gets a new instance, so it starts at zero; the
     * loop test also resets it for each ad type.
     */
    private int calls;
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onFinished() {
            calls++;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreShippedDefaults() {
        // Runs after every test, including failed ones.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
    }

    /** Ads on, with the given type and delay in seconds (the shipped defaults come back after each test). */
    public static void adsOn(String adsType, int delaySeconds) {
        Map<String, Object> values = new HashMap<>();
        values.put("ads_enable", true);
        values.put("ads_type", adsType);
        values.put("full_ads_delay_time", delaySeconds);
        // These are set as defaults, which the getters return when nothing has been fetched. No
        // fetch is needed, and restoreShippedDefaults undoes them.
        FirebaseRemoteConfig.getInstance().setDefaults(values);
    }

    /**
     * The three calls depend on their order, because the third one is throttled by the attempt the
     * second one made.
     */
    @Test
    public void showInterstitialCallsBackOnEveryPathThatShowsNothing() {
        // Ads off by the shipped defaults.
        AdManager.getInstance().showInterstitial(activity, true, callback);
        assertEquals(1, calls);
        // An ad type the code does not know.
        adsOn("other", 0);
        AdManager.getInstance().showInterstitial(activity, true, callback);
        assertEquals(2, calls);
        // Within the delay of that attempt: throttled, although the type now is a known one.
        adsOn("admob", 30);
        AdManager.getInstance().showInterstitial(activity, true, callback);
        assertEquals(3, calls);
        // None of the three paths attaches the overlay.
        assertNull(LoadingOverlayView.getInstance(activity).getParent());
    }

    @Test
    public void failedLoadsHideTheOverlayAndCallBackOnce() {
        for (String type : new String[] {"admob", "fb"}) {
            // A delay of 0 removes any throttling left by the previous loop pass.
            adsOn(type, 0);
            calls = 0;
            AdManager.getInstance().showInterstitial(activity, true, callback);
            // While the load is pending, the overlay is attached and the callback has not yet run.
            LoadingOverlayView overlay = LoadingOverlayView.getInstance(activity);
            assertNotNull(overlay.getParent());
            assertEquals(0, calls);
            // Delayed tasks are run as well, so any failure path that waits on a posted or timed
            // task also completes.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // The ad type is passed as the message, so a failure names which type broke.
            assertNull(type, overlay.getParent());
            assertEquals(type, 1, calls);
        }
    }

    @Test
    public void overlaySwallowsTouchesAndBackUntilHidden() {
        LoadingOverlayView.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        LoadingOverlayView overlay = LoadingOverlayView.getInstance(activity);
        // Detached, the overlay of another screen is built anew for this one.
        assertSame(activity, overlay.getContext());
        overlay.show(activity);
        ShadowLooper.idleMainLooper();
        // After the main looper idles, the show animation has finished at full opacity.
        assertEquals(1f, overlay.getAlpha(), 0f);
        // A true return means the overlay consumed the touch, so views under it never receive it.
        assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full back press, down and up, does not finish the activity while the overlay is shown.
        assertFalse(activity.isFinishing());
        // A one-element array, because the lambda may only capture an effectively final variable
        // yet must record the call.
        final boolean[] dismissed = {false};
        overlay.hideWithAnimation(() -> dismissed[0] = true);
        // Runs the hide animation to its end, which both calls the runnable and detaches the
        // overlay.
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
        assertNull(overlay.getParent());
    }
}
