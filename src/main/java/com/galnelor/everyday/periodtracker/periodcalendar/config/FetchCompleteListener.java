/*
 * Activates fetched Remote Config values when a fetch succeeds, so later RemoteConfigManager
 * getters read them; on failure it prints the task's exception.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchCompleteListener implements OnCompleteListener<Void> {
    final RemoteConfigManager manager;

    FetchCompleteListener(RemoteConfigManager configManager) {
        this.manager = configManager;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            manager.remoteConfig.activateFetched();
            return;
        }
        // Anything thrown while reporting the failure is printed too, so the listener never throws
        // back into the task.
        try {
            task.getException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
