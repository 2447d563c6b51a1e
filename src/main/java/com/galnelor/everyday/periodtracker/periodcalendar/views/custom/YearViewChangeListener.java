/*
 * Switches the owner's header between month mode and year mode when the calendar library opens or
 * closes its year view; isClose true means the months are back. It is installed by
 * PeriodEditCalendarView.resetToNormalMode and works through the owner's package-private fields,
 * reading its monthStrings, today and context.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.util.Log;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

import java.util.Calendar;

class YearViewChangeListener implements CalendarView.OnYearViewChangeListener {
    final PeriodEditCalendarView owner;

    YearViewChangeListener(PeriodEditCalendarView owner) {
        this.owner = owner;
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        // Logs every switch at error level under the owner's TAG.
        Log.e(PeriodEditCalendarView.TAG, "onYearViewChange: " + isClose);
        if (isClose) {
            // Applies the same Today rule as updateTodayVisibility to the selected day.
            if (owner.calendarView.getSelectedCalendar().getMonth() == (owner.today.get(Calendar
                    .MONTH) + 1) && owner.calendarView.getSelectedCalendar().getYear() == owner.today.get(Calendar.YEAR)) {
                owner.todayText.setVisibility(View.GONE);
            } else {
                owner.todayText.setVisibility(View.VISIBLE);
            }
            owner.modeText.setText(owner.context.getResources().getString(R.string.month));
            owner.editDatesText.setVisibility(View.VISIBLE);
            owner.yearText.setVisibility(View.VISIBLE);
            // The year mode's pages set the label; back in months it shows the year on show.
            owner.yearText.setText(owner.calendarView.getSelectedCalendar().getYear() + "");
            // The month is 1-based and wraps the same way as in MonthChangeListener: month 1 takes
            // the last array entry as previous, and month 12 takes index 0 as next.
            int month = owner.calendarView.getSelectedCalendar().getMonth();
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
        } else {
            // Year mode hides Today, the edit link and the year label, and the three labels show
            // years instead of months.
            owner.todayText.setVisibility(View.GONE);
            owner.modeText.setText(owner.context.getResources().getString(R.string.year));
            owner.editDatesText.setVisibility(View.GONE);
            owner.yearText.setVisibility(View.GONE);
            int year = owner.calendarView.getSelectedCalendar().getYear();
            owner.currentMonthText.setText(year + "");
            // For example, 2022 shows 2021, 2022 and an empty next label.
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
        }
    }
}
