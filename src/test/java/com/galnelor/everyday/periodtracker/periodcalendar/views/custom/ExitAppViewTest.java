/*
 * Tests the exit-app overlay in a Robolectric activity with ShadowStaticLibrary installed. Covered
 * are the end state of its show animation, hiding on a tap outside its content but not inside it,
 * finishing the activity from the exit button, and the ad slots staying hidden when ads are off or
 * a load fails. Ads are switched on per type with AdManagerTest.adsOn. After each test, the
 * Firebase Remote Config defaults are set again from the resource, so values set during one test
 * do not reach the next.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManagerTest;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.ShadowStaticLibrary;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
public class ExitAppViewTest {
    private Activity activity;
    private ExitAppView exitAppView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        exitAppView = new ExitAppView(activity);
        // Starts hidden, so showWithAnimation is what makes it visible.
        exitAppView.setVisibility(View.GONE);
        activity.setContentView(exitAppView);
        // Runs what setContentView posted before any test begins.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restoreShippedDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
    }

    private void tap(float x, float y) {
        // A down and an up at the same point go through the view's own touch handling, so the
        // coordinates decide whether the tap counts as inside or outside the content.
        exitAppView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        exitAppView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Also runs delayed tasks, so any hide animation has finished before visibility is
        // checked.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void panelFadesInHidesOnTouchOutsideAndExits() {
        exitAppView.showWithAnimation();
        // Runs the delayed animation tasks to the end, so the final alpha and translation can be
        // compared exactly.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        View content = exitAppView.contentLayout;
        assertTrue(exitAppView.isVisible());
        assertEquals(1f, exitAppView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1f, content.getAlpha(), 0f);
        assertEquals(0f, content.getTranslationY(), 0f);
        // Centred across the content and one pixel below its top, which is inside the panel, so
        // the overlay must stay visible.
        tap(content.getWidth() / 2f, content.getTop() + 1);
        assertTrue(exitAppView.isVisible());
        tap(1, 1);
        assertFalse(exitAppView.isVisible());
        exitAppView.findViewById(R.id.txv_exit_app__exitButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsOffLeaveTheSlotsEmpty() {
        // No adsOn call here, so Remote Config holds the defaults restored after every test, and
        // neither ad slot is expected to show.
        exitAppView.loadAd();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertFalse(exitAppView.isAdShown());
        assertEquals(View.GONE, exitAppView.findViewById(R.id.exit_app__nativeAdContainer).getVisibility());
        assertEquals(View.GONE, exitAppView.findViewById(R.id.exit_app__admobNativeAdContainer).getVisibility());
    }

    @Test
    public void failedLoadsClearAnEarlierAdAndHideItsSlot() {
        String[] types = {"fb", "admob"};
        int[] slots = {R.id.exit_app__nativeAdContainer, R.id.exit_app__admobNativeAdContainer};
        for (int i = 0; i < types.length; i++) {
            // Switches ads on for this type before the load.
            AdManagerTest.adsOn(types[i], 30);
            View slot = exitAppView.findViewById(slots[i]);
            // As left by an earlier ad that loaded.
            exitAppView.adShown = true;
            slot.setVisibility(View.VISIBLE);
            exitAppView.loadAd();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            assertFalse(types[i], exitAppView.isAdShown());
            assertEquals(types[i], View.GONE, slot.getVisibility());
        }
    }
}
