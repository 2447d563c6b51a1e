/*
 * Tells the calendar's selectListener that selection is over and removes the calendar's today text
 * from the layout.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

class HidePickerRunnable implements Runnable {

    final CalendarSelectListener parent;

    HidePickerRunnable(CalendarSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.calendarView.selectListener.onSelectionFinished();
        parent.calendarView.todayText.setVisibility(View.GONE);
    }
}
