/*
 * Prints the exception of a failed Remote Config fetch; it is registered next to
 * FetchCompleteListener, so a failure is printed by both.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.config;

import com.google.android.gms.tasks.OnFailureListener;

class FetchFailureListener implements OnFailureListener {
    final RemoteConfigManager manager;

    FetchFailureListener(RemoteConfigManager configManager) {
        this.manager = configManager;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
