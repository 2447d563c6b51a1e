/*
 * Checks that RemoteConfigManager's getters return the values in force when nothing has been
 * fetched. It also checks that a fetch with no server reaches both failure listeners, by capturing
 * what they print to System.err.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    @Test
    public void gettersAnswerFromTheShippedDefaults() {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        assertFalse(manager.isAdsEnabled());
        assertEquals("fb", manager.getAdsType());
        assertEquals(30, manager.getFullAdsDelayTime());
        assertFalse(manager.isFullAdsSplashEnabled());
    }

    @Test
    public void fetchWithoutServerEndsInBothFailureListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so each print lands in the buffer at once. The finally block puts the
        // real stream back even if the fetch throws.
        System.setErr(new PrintStream(log, true));
        try {
            RemoteConfigManager.getInstance().fetchConfig(activity);
            // Runs the queued listener callbacks before the count is taken.
            ShadowLooper.idleMainLooper();
        } finally {
            System.setErr(err);
        }
        // FetchCompleteListener and FetchFailureListener each print the fetch's exception.
        assertEquals(2, log.toString().split("No config server is reachable", -1).length - 1);
    }
}
