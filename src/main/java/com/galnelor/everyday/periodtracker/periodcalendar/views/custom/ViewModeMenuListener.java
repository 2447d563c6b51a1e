/*
 * Switches the calendar between month and year display from a popup menu. The month item closes
 * the widget's year-select layout, and the year item opens it at the view's curYear.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

class ViewModeMenuListener implements PopupMenu.OnMenuItemClickListener {

    final PeriodEditCalendarView calendarView;

    ViewModeMenuListener(PeriodEditCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_month:
                calendarView.calendarView.closeYearSelectLayout();
                break;
            case R.id.menu_year:
                calendarView.calendarView.showYearSelectLayout(calendarView.curYear);
                break;
        }
        // Every click is reported as handled, including ids that match neither case.
        return true;
    }
}
