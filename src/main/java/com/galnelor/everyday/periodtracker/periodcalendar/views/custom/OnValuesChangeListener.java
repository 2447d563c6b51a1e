/*
 * Callback with a picker's old value, new value and new display values.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

public interface OnValuesChangeListener {
    void onValuesChange(NumberPickerView picker, int oldVal, int newVal, String[] newValues);
}
