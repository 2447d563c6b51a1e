package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

/**
 * Shows the background layer of the current day's type.
 */
class BackgroundColorUpdater implements Runnable {
    final TodayView owner;

    BackgroundColorUpdater(TodayView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setBackgroundColor(owner.currentPosition);
    }
}
