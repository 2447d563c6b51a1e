/*
 * Turns a clicked day in the calendar widget into one of two actions on the owning
 * PeriodEditCalendarView, chosen by whether its button layout is showing. With the buttons
 * visible, the day goes to the view's onDaySelected. Otherwise the day is passed to the view's
 * selectListener, and a HidePickerRunnable is scheduled to finish the selection.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.os.Handler;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CalendarUtil;

import java.util.Calendar;

class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {

    final PeriodEditCalendarView calendarView;

    CalendarSelectListener(PeriodEditCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Selections not made by a click are ignored.
        if (isClick) {

            if (calendarView.buttonLayout.getVisibility() == View.VISIBLE) {
                calendarView.onDaySelected(calendar);
            }
            else {
                Calendar pickedDay = Calendar.getInstance();
                // The widget's month is treated as 1-based and java.util.Calendar's month as
                // 0-based, so month 3 becomes index 2; the time of day stays at the current time.
                pickedDay.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());

                calendarView.selectListener.onDateSelected(
                        CalendarUtil.parseDate(calendarView.parseFormat.format(calendar.getTimeInMillis())), pickedDay);

                // The Handler posts to the current thread's looper, so the selection finishes 90
                // ms after the date is delivered.
                new Handler().postDelayed(new HidePickerRunnable(this), 90);
            }

        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }
}
