/*
 * Called when an ad flow ends, whether an ad was shown, skipped or failed, so the caller can
 * continue.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

public interface AdCallback {
    void onFinished();
}
