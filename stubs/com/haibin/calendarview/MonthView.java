package com.haibin.calendarview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the calendar library's month page (the library is not served): six weeks of days
 * from the CalendarView, each drawn through the subclass's hooks (onDrawSelected for the selected
 * day, onDrawScheme for a day with a scheme, onDrawText for every day). A tap selects the day
 * under it.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context, 15);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < days.size()) {
                calendarView.onDayClick(days.get(index));
            }
        }
        return true;
    }
}
