/*
 * Keeps the two tabs' selected states opposite and reports taps through EventBus instead of a
 * listener. selectToday and selectCalendar change only the look. Callers that move the pager
 * themselves, such as SelectCalendarTabRunnable, can therefore mark a tab without posting a
 * command again.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The bottom bar of the main screen: Today and Calendar. A tap marks its tab and posts the command
 * that switches the main pager.
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {
    private TextView todayTab;
    private TextView calendarTab;

    public BottomNavigationView(Context context) {
        super(context);
        // Inflated with this view as parent, so the tab ids are found inside it.
        LayoutInflater.from(context).inflate(R.layout.bottom_navigation_view, this);
        todayTab = findViewById(R.id.txv_bottom_navigation__today);
        calendarTab = findViewById(R.id.txv_bottom_navigation__calendar);
        todayTab.setOnClickListener(this);
        calendarTab.setOnClickListener(this);
    }

    /**
     * Neither tab is selected until one of these two methods runs.
     */
    public void selectToday() {
        todayTab.setSelected(true);
        calendarTab.setSelected(false);
    }

    public void selectCalendar() {
        todayTab.setSelected(false);
        calendarTab.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Taps on anything other than the two tabs are ignored.
        if (view == todayTab) {
            selectToday();
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_TODAY));
        } else if (view == calendarTab) {
            selectCalendar();
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_CALENDAR));
        }
    }
}
