/*
 * Runs after the overlay hides because the Facebook load reported an error;
 * FacebookLoadListener.onError already removed the timeout, so this only reports completion.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class FacebookLoadFailedCallback implements DismissCallback {
    final FacebookLoadListener listener;

    FacebookLoadFailedCallback(FacebookLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        if (this.listener.callback != null) {
            this.listener.callback.onFinished();
        }
    }
}
