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
        // Each run replaces periodEditHelper. Running twice adds a second view to
        // bottomNavigationLayout.
        activity.periodEditHelper = new BottomNavigationView(activity);
        activity.periodEditHelper.setVisibility(View.VISIBLE);
        activity.bottomNavigationLayout.addView(activity.periodEditHelper);
        // The view is created and added before selectToday and initPagers use it.
        activity.periodEditHelper.selectToday();
        activity.initPagers(activity.viewPager);
    }
}
