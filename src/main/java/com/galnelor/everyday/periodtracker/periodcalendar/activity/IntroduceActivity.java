/*
 * Runs the first-launch setup and reacts to two bus commands. onCreate registers with EventBus and
 * onDestroy unregisters, so onEvent runs only while this screen exists. onClick will not go on
 * until selectedCalendar is set. It then writes the same formatted text to two preferences and
 * starts IntroduceLoadTask. ON_CLOSE_VIEW_INFORMATION_APP reveals the import section, and
 * CLOSE_DIALOG_THANK_IMPORT clears the first-launch flag and replaces this screen with
 * MainActivity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom.CustomMonthImportView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.MessageDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;

/**
 * The first launch: two pages about the app, then a calendar on which the start of the last period
 * is picked. The pick is stored as the first import and the last period date, IntroduceLoadTask
 * builds the data, and the thank-you dialog leads to MainActivity.
 */
public class IntroduceActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Package-visible and only read here: onClick treats null as no pick and shows a prompt
     * instead of saving.
     */
    Calendar selectedCalendar;
    java.util.Calendar currentCalendar;
    CalendarView calendarView;
    /**
     * Two-digit day and month and a four-digit year, separated by slashes; both stored preferences
     * take this form.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        currentCalendar = java.util.Calendar.getInstance();
        calendarView = findViewById(R.id.cav_introduce__calendar);
        // Months are drawn with the custom month view instead of the library's default one.
        calendarView.setMonthView(CustomMonthImportView.class);
        calendarView.setOnCalendarSelectListener(new IntroduceCalendarListener(this));
        findViewById(R.id.btn_introduce__done).setOnClickListener(this);
        // Registered after the views are found, so the findViewById call in onEvent has an
        // inflated layout to search.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (selectedCalendar == null) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(getString(R.string.introduce_pick_last_period));
            dialog.show();
            return;
        }
        // Only the day survives the format, so the time of day inside selectedCalendar does not
        // matter.
        String date = dateFormat.format(selectedCalendar.getTimeInMillis());
        PreferenceUtil.setFirstImportDate(this, date);
        PreferenceUtil.setLastPeriodDate(this, date);
        // Both preferences are saved before the task is started.
        new IntroduceLoadTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        if (EventBusEntity.ON_CLOSE_VIEW_INFORMATION_APP.equals(entity.getCommand())) {
            findViewById(R.id.lnl_introduce__import).setVisibility(View.VISIBLE);
        } else if (EventBusEntity.CLOSE_DIALOG_THANK_IMPORT.equals(entity.getCommand())) {
            // The flag is cleared only after the thank-you dialog closes, not when the date is
            // saved.
            PreferenceUtil.setFirstLaunch(this, false);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps this screen out of the back stack, so back from MainActivity does
            // not return here.
            finish();
        }
    }
}
