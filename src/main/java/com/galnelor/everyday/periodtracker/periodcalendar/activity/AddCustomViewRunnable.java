/*
 * Builds the bottom navigation bar for a MainActivity. It creates a BottomNavigationView, makes it
 * visible, adds it to bottomNavigationLayout and selects today, then sets up the activity's pagers
 * on its viewPager.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.BottomNavigationView;

class AddCustomViewRunnable implements Runnable {
    private final MainActivity activity;

    AddCustomViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // Each run replaces bottomNavigationView. Running twice adds a second view to
        // bottomNavigationLayout.
        activity.bottomNavigationView = new BottomNavigationView(activity);
        activity.bottomNavigationView.setVisibility(View.VISIBLE);
        activity.bottomNavigationLayout.addView(activity.bottomNavigationView);
        activity.bottomNavigationView.selectToday();
        // initPagers runs last, after the navigation view is attached and today is selected.
        activity.initPagers(activity.viewPager);
    }
}
