/*
 * Creates MainActivity's NoteOfDayView and ProfileView, stores them on the activity and attaches
 * them to noteOfDayLayout and profileLayout. It then asks exitAppView to load its ad.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NoteOfDayView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.ProfileView;

class ShowViewsRunnable implements Runnable {
    private final MainActivity activity;

    ShowViewsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.noteOfDayView = new NoteOfDayView(activity);
        // Both views start GONE, so they take no layout space until something makes them visible.
        activity.noteOfDayView.setVisibility(View.GONE);
        activity.noteOfDayLayout.addView(activity.noteOfDayView);

        activity.profileView = new ProfileView(activity);
        activity.profileView.setVisibility(View.GONE);
        activity.profileLayout.addView(activity.profileView);

        activity.exitAppView.loadAd();
    }

}
