/*
 * Callback reporting a picker's newly chosen value.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

public interface OnValueChangeListener {
    void onValueChange(NumberPickerView picker, int value);
}
