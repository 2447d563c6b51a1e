package com.haibin.calendarview;

/**
 * Stand-in for the calendar library's day-select listener (the library is not served). The widget
 * calls a(Calendar, isClick) when a day is picked and a(Calendar) when a picked day lies outside the
 * allowed range.
 */
public interface aj {
    void a(Calendar calendar);

    void a(Calendar calendar, boolean isClick);
}
