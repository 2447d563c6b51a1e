package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

/**
 * A profile number picked on a NumberPickerView, built like PeriodLengthDialog; the subclass names
 * the title, the range and the stored value.
 */
abstract class ProfileNumberDialog extends Dialog implements View.OnClickListener {
    protected Context context;
    private final int titleId;
    private final int minValue;
    private final int maxValue;
    private final boolean wrapSelectorWheel;
    private NumberPickerView numberPicker;
    private Button cancelButton;
    private Button saveButton;

    ProfileNumberDialog(Context context, int titleId, int minValue, int maxValue, boolean wrapSelectorWheel) {
        super(context);
        this.context = context;
        this.titleId = titleId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    abstract int getStoredValue();

    abstract void storeValue(int value);

    private void bindViews() {
        ((TextView) findViewById(R.id.profile_txv_number_title)).setText(titleId);
        this.numberPicker = findViewById(R.id.profile_nb_number);
        this.cancelButton = findViewById(R.id.profile_btn_number_cancel);
        this.saveButton = findViewById(R.id.profile_btn_number_save);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Cancel dismisses without saving. Save stores the picked value, hands a "change_data_profile"
     * entity to the default bus, then dismisses.
     */
    public void onClick(View v) {
        if (v != this.cancelButton) {
            if (v != this.saveButton) {
                return;
            }
            storeValue(this.numberPicker.getValue());
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CHANGE_DATA_PROFILE));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_dialog_number);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindViews();
        this.numberPicker.setMinValue(minValue);
        this.numberPicker.setMaxValue(maxValue);
        this.numberPicker.setWrapSelectorWheel(wrapSelectorWheel);
        this.numberPicker.setValue(getStoredValue());
    }
}
