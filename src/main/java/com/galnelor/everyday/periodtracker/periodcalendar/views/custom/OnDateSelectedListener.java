package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import java.util.Calendar;

/**
 * Told of a day picked on the calendar page outside edit mode: first the day (at midnight) and the
 * same date at the current time of day, then, a moment later, that the pick is over.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Calendar date, Calendar calendar);

    void onSelectionFinished();
}
