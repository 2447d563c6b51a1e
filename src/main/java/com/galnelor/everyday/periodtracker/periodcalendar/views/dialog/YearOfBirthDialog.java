package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

public class YearOfBirthDialog extends ProfileNumberDialog {

    /**
     * 1950 to 2010, stopping at both ends: the years before the calendar's own (2015 to 2022,
     * year_string_array), for users aged about 10 and up then. An unset year (-1) starts the
     * picker at the first year.
     */
    public YearOfBirthDialog(Context context) {
        super(context, R.string.profile_year_of_birth, 1950, 2010, false);
    }

    int getStoredValue() {
        return PreferenceUtil.getYearOfBirth(context);
    }

    void storeValue(int value) {
        PreferenceUtil.setYearOfBirth(context, value);
    }
}
