package com.galnelor.everyday.periodtracker.periodcalendar.activity;

class ScrollToTodayRunnable implements Runnable {
    private final MainActivity activity;

    ScrollToTodayRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // Uses the periodEditHelper that AddCustomViewRunnable creates, so it must run after that.
        activity.periodEditHelper.selectCalendar();
    }
}
