package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar library's week-name bar (the library is not served): a horizontal row
 * above the month pages. The CalendarView tells it the first day of the week once (1 = Sunday,
 * 2 = Monday, 7 = Saturday, as java.util.Calendar numbers days) and each selected day.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The column of the day's weekday when the week starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(calendar.getTimeInMillis());
        return CalendarView.column(date, weekStart);
    }
}
