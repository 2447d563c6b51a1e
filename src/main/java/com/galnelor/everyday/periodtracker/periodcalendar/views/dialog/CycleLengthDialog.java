package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

public class CycleLengthDialog extends ProfileNumberDialog {

    /**
     * 20 to 45 days, on a wheel: CycleDayBuilder puts ovulation 15 days before the next start
     * (day cycleLength - 15), so from 20 days on it follows the 5 predicted period days.
     */
    public CycleLengthDialog(Context context) {
        super(context, R.string.profile_cycle_length, 20, 45, true);
    }

    int getStoredValue() {
        return PreferenceUtil.getCycleLength(context);
    }

    void storeValue(int value) {
        PreferenceUtil.setCycleLength(context, value);
    }
}
