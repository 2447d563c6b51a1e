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

public class CycleLengthDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private NumberPickerView cyclePicker;
    private Button cancelButton;
    private Button saveButton;

    public CycleLengthDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void setupPicker() {
        // CycleDayBuilder puts ovulation 15 days before the next start (day cycleLength - 15), so
        // from 20 days on it follows the 5 predicted period days. The picker shows the numbers.
        this.cyclePicker.setMinValue(20);
        this.cyclePicker.setMaxValue(45);
        this.cyclePicker.setWrapSelectorWheel(true);
        this.cyclePicker.setValue(PreferenceUtil.getCycleLength(context));
    }

    private void bindViews() {
        this.cyclePicker = (NumberPickerView) findViewById(R.id.profile_nb_cycle_length);
        this.cancelButton = (Button) findViewById(R.id.profile_btn_cycle_length_cancel);
        this.saveButton = (Button) findViewById(R.id.profile_btn_cycle_length_save);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Cancel dismisses without saving. Save stores the picked value, 20 to 45, hands a
     * "change_data_profile" entity to the default bus, then dismisses.
     */
    public void onClick(View v) {
        if (v != this.cancelButton) {
            if (v != this.saveButton) {
                return;
            }
            PreferenceUtil.setCycleLength(context, this.cyclePicker.getValue());
            EventBus.getDefault().post(new EventBusEntity("change_data_profile"));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.profile_dialog_cycle_length);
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
