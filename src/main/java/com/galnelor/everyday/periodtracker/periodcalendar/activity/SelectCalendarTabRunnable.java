package com.galnelor.everyday.periodtracker.periodcalendar.activity;

class SelectCalendarTabRunnable implements Runnable {
    private final MainActivity activity;

    SelectCalendarTabRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // Uses the bottomNavigationView that AddCustomViewRunnable creates, so it must run after that.
        activity.bottomNavigationView.selectCalendar();
    }
}
