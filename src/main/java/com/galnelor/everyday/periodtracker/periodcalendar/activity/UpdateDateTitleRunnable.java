package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;

import java.util.Calendar;

class UpdateDateTitleRunnable implements Runnable {
    private final MainActivity activity;

    UpdateDateTitleRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        Calendar currDate = Calendar.getInstance();
        // Today's date, formatted with MainActivity.dateFormat, becomes the day index passed to
        // the pager's setCurrentItem with true.
        String dateString = MainActivity.dateFormat.format(currDate.getTime());
        activity.dayPagerView.getIndicatorViewPager().setCurrentItem(CycleDayBuilder.toDayIndex(dateString), true);
    }
}
