/*
 * Installed by PeriodEditCalendarView.resetToNormalMode. It writes the owner's package-private
 * header labels whenever the calendar library reports a new year.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.haibin.calendarview.CalendarView;

class YearChangeListener implements CalendarView.OnYearChangeListener {
    final PeriodEditCalendarView owner;

    YearChangeListener(PeriodEditCalendarView owner) {
        this.owner = owner;
    }

    @Override
    public void onYearChange(int year) {
        // When calendarView.isYearSelectLayoutVisible() is true, the header shows the year with its
        // neighbours, using the same 2015 and 2022 bounds as YearViewChangeListener. Otherwise only
        // yearText changes.
        if (owner.calendarView.isYearSelectLayoutVisible()) {
            owner.currentMonthText.setText(year + "");
            // Years at a bound blank the missing neighbour, so 2015 shows empty, 2015, 2016, while
            // any other year, for example 2018, shows 2017, 2018, 2019.
            if (year == 2015) {
                owner.lastMonthText.setText("");
                owner.nextMonthText.setText((year + 1) + "");
            } else if (year == 2022) {
                owner.lastMonthText.setText((year - 1) + "");
                owner.nextMonthText.setText("");
            } else {
                owner.lastMonthText.setText((year - 1) + "");
                owner.nextMonthText.setText((year + 1) + "");
            }
            owner.yearText.setText(year + "");
        } else {
            owner.yearText.setText(year + "");
        }
    }
}
