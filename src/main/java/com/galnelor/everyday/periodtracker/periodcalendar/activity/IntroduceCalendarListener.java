/*
 * Records the date the user taps on IntroduceActivity's calendar. It stores the date in
 * selectedCalendar, or clears it to null when the tapped date is too far ahead of currentCalendar.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.text.format.DateUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

class IntroduceCalendarListener implements CalendarView.OnCalendarSelectListener {
    private final IntroduceActivity activity;

    IntroduceCalendarListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Non-click selections leave selectedCalendar unchanged. The stored value comes from the
        // view's getSelectedCalendar, not from the argument. Example: with currentCalendar at time
        // T, a date at T plus one day is kept, while one at T plus one day plus 1 ms gives null.
        if (isClick) {
            // Only dates up to one day after the reference date may be selected
            activity.selectedCalendar = calendar.getTimeInMillis() > activity.currentCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS
                ? null
                : activity.calendarView.getSelectedCalendar();
        }
    }
}
