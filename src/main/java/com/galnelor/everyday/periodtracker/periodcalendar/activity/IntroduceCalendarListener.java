package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.text.format.DateUtils;

import com.haibin.calendarview.aj;
import com.haibin.calendarview.Calendar;

/**
 * Keeps IntroduceActivity.selectedCalendar in step with clicks on calendarView.
 */
class IntroduceCalendarListener implements aj {
    private final IntroduceActivity activity;

    IntroduceCalendarListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Calendar calendar) {

    }

    @Override
    public void a(Calendar calendar, boolean isClick) {
        // Only clicks change the selection. Other notifications leave selectedCalendar as it was.
        if (isClick) {
            // Only dates up to one day after the reference date may be selected
            activity.selectedCalendar = calendar.o() > activity.currentCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS
                ? null
                : activity.calendarView.getSelectedCalendar();
        }
    }
}
