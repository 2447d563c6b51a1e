/*
 * Callback run once a loading overlay has finished its dismiss animation.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

public interface DismissCallback {
    void onDismissed();
}
