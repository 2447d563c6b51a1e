package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Picks the time of one reminder type. Call setTypeReminder before show, because the time is read
 * and saved under typeReminder.
 */
public class ReminderTimeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TimePicker timePicker;
    private Button cancelButton;
    private Button saveButton;
    private String typeReminder = "";

    public ReminderTimeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setTypeReminder(String typeReminder) {
        this.typeReminder = typeReminder;
    }

    private void setupPicker() {
        // The stored time is HH:mm, 08:00 until one is saved.
        String time = PreferenceUtil.getReminderDate(context, typeReminder);
        this.timePicker.setIs24HourView(true);
        this.timePicker.setCurrentHour(Integer.parseInt(time.substring(0, 2)));
        this.timePicker.setCurrentMinute(Integer.parseInt(time.substring(3, 5)));
    }

    private void bindViews() {
        this.timePicker = (TimePicker) findViewById(R.id.reminder_dialog_time__picker);
        this.cancelButton = (Button) findViewById(R.id.reminder_dialog_time__cancel);
        this.saveButton = (Button) findViewById(R.id.reminder_dialog_time__save);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Cancel dismisses without saving. Save stores the picked time as HH:mm, hands a
     * "sace_new_tme_reminder" entity to the default bus, then dismisses.
     */
    public void onClick(View v) {
        if (v != this.cancelButton) {
            if (v != this.saveButton) {
                return;
            }
            PreferenceUtil.setReminderDate(context, typeReminder, String.format(Locale.US, "%02d:%02d", this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute()));
            EventBus.getDefault().post(new EventBusEntity("sace_new_tme_reminder"));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.reminder_dialog_time);
        getWindow().setLayout(-1, -2);
        bindViews();
        setupPicker();
    }
}
