package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
        this.timePicker = findViewById(R.id.reminder_dialog_time__picker);
        this.cancelButton = findViewById(R.id.reminder_dialog_time__cancel);
        this.saveButton = findViewById(R.id.reminder_dialog_time__save);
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
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.SAVE_NEW_TIME_REMINDER));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reminder_dialog_time);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
        setupPicker();
    }
}
