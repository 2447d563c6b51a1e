/*
 * Lets the user pick a period length from 1 to 10 with a NumberPickerView that starts at the
 * stored value. Save writes the picker value through PreferenceUtil and posts CHANGE_DATA_PROFILE
 * on the default EventBus so other screens can reload. Cancel, the back key and any tap that
 * dismisses the dialog leave the stored length unchanged. The views are bound in onCreate before
 * setupPicker, because the picker field is null until bindViews runs.
 */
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

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

public class PeriodLengthDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private NumberPickerView periodPicker;
    private Button cancelButton;
    private Button saveButton;
    public PeriodLengthDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The ten zero-padded labels line up with the ten values from 1 to 10, so value 7 is shown as
     * "07". If the range changes, this array must change to match in length. Wrapping lets the
     * wheel go from 10 straight back to 01.
     */
    private void setupPicker() {
        String[] nums = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10"};
        this.periodPicker.setDisplayedValues(nums);
        this.periodPicker.setMinValue(1);
        this.periodPicker.setWrapSelectorWheel(true);
        this.periodPicker.setMaxValue(10);
        // The picker is set to the stored length last, after the range has been set.
        this.periodPicker.setValue(PreferenceUtil.getPeriodLength(context));
    }

    private void bindViews() {
        this.periodPicker = findViewById(R.id.nb_dialog_import_period_length);
        this.cancelButton = findViewById(R.id.btn_dialog_import_period_length__cancle);
        this.saveButton = findViewById(R.id.btn_dialog_import_period_length__save);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Cancel skips saving and just dismisses. Save stores the value and posts the event before
     * dismissing. Any other view returns early and leaves the dialog open.
     */
    public void onClick(View v) {
        if (v != this.cancelButton) {
            if (v != this.saveButton) {
                return;
            }
            // The value saved is the picker's integer value, not its padded label, so "03" is
            // saved as 3.
            PreferenceUtil.setPeriodLength(context, this.periodPicker.getValue());
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CHANGE_DATA_PROFILE));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_import_period_lenght);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindViews();
        setupPicker();
    }
}
