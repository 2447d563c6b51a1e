/*
 * Runs after the timeout task has hidden the overlay; the ad was already detached and destroyed
 * there, so this only tells the caller the flow is over.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.DismissCallback;

class FacebookLoadTimeoutCallback implements DismissCallback {
    final FacebookLoadTimeoutTask task;

    FacebookLoadTimeoutCallback(FacebookLoadTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void onDismissed() {
        if (this.task.callback != null) {
            this.task.callback.onFinished();
        }
    }
}
