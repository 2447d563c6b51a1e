/*
 * Installed by PeriodEditCalendarView.resetToNormalMode on the calendar library view. It writes
 * straight into the owner's package-private header labels and reads its monthStrings and today, so
 * it has to stay in the same package.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

/**
 * Updates the three month labels on paging and shows Today only away from the current month
 * of the current year.
 */
class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    final PeriodEditCalendarView owner;

    MonthChangeListener(PeriodEditCalendarView owner) {
        this.owner = owner;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // month arrives 1-based (1 to 12) while monthStrings is 0-based, so January and December
        // wrap to the array's other end. For example, month 3 takes labels from indices 1, 2 and
        // 3.
        if (month == 1) {
            owner.lastMonthText.setText(owner.monthStrings[owner.monthStrings.length - 1]);
            owner.currentMonthText.setText(owner.monthStrings[month - 1]);
            owner.nextMonthText.setText(owner.monthStrings[month]);
        } else if (month == 12) {
            owner.lastMonthText.setText(owner.monthStrings[month - 2]);
            owner.currentMonthText.setText(owner.monthStrings[month - 1]);
            owner.nextMonthText.setText(owner.monthStrings[0]);
        } else {
            owner.lastMonthText.setText(owner.monthStrings[month - 2]);
            owner.currentMonthText.setText(owner.monthStrings[month - 1]);
            owner.nextMonthText.setText(owner.monthStrings[month]);
        }
        // Calendar.MONTH is 0-based, hence the + 1. today is fixed when the owner is built.
        if (month == (owner.today.get(Calendar.MONTH) + 1) && year == owner.today.get(Calendar.YEAR)) {
            owner.todayText.setVisibility(View.GONE);
        } else {
            owner.todayText.setVisibility(View.VISIBLE);
        }
    }
}
