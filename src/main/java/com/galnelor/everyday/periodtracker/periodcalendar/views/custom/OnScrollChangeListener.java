/*
 * Callback for a picker's scroll state changes, with its current index.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

public interface OnScrollChangeListener {
    void onScrollChange(NumberPickerView picker, int scrollState, int currentIndex);
}
