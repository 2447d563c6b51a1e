package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

public class YearOfBirthDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private NumberPickerView yearPicker;
    private Button cancelButton;
    private Button saveButton;

    public YearOfBirthDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void setupPicker() {
        // The years before the calendar's own (2015 to 2022, year_string_array), for users aged
        // about 10 and up then. An unset year (-1) starts the picker at the first year; the wheel
        // stops at both ends.
        this.yearPicker.setMinValue(1950);
        this.yearPicker.setMaxValue(2010);
        this.yearPicker.setWrapSelectorWheel(false);
        this.yearPicker.setValue(PreferenceUtil.getYearOfBirth(context));
    }

    private void bindViews() {
        this.yearPicker = (NumberPickerView) findViewById(R.id.profile_nb_year_of_birth);
        this.cancelButton = (Button) findViewById(R.id.profile_btn_year_of_birth_cancel);
        this.saveButton = (Button) findViewById(R.id.profile_btn_year_of_birth_save);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Cancel dismisses without saving. Save stores the picked value, 1950 to 2010, hands a
     * "change_data_profile" entity to the default bus, then dismisses.
     */
    public void onClick(View v) {
        if (v != this.cancelButton) {
            if (v != this.saveButton) {
                return;
            }
            PreferenceUtil.setYearOfBirth(context, this.yearPicker.getValue());
            EventBus.getDefault().post(new EventBusEntity("change_data_profile"));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.profile_dialog_year_of_birth);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        bindViews();
        setupPicker();
    }
}
