/*
 * Shows a header row of weekday labels inflated from custom_week_bar, one child per weekday; it
 * marks the selected date's child as selected and relabels every child when the week start
 * changes.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class CustomWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears child 0 before marking its own.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekString(i, weekStart));
        }
    }

    private String getWeekString(int index, int weekStart) {
        String[] weekString = getContext().getResources().getStringArray(R.array.week_string_array);
        // Picks the label for a column: weekStart 1 uses the array as is, 2 shifts by one (index 0
        // reads weekString[1], index 6 wraps to weekString[0]), and any other value shifts back
        // (index 0 reads weekString[6]).
        return weekStart == 1 ? weekString[index] : weekStart == 2 ? weekString[index == 6 ? 0 : index + 1]
                : weekString[index == 0 ? 6 : index - 1];
    }
}
