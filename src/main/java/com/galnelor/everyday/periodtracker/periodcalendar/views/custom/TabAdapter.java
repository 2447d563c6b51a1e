package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CalendarUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;

import java.util.Calendar;

/**
 * One tab and one status page per day model. The tab shows the weekday and the day of month, the
 * page the day's two titles and description. Reads owner.dayModels when asked, so it may be built
 * before the list is loaded.
 */
class TabAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter {
    final TodayView owner;

    TabAdapter(TodayView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.dayModels.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView tabView = (TextView) convertView;
        if (tabView == null) {
            tabView = (TextView) owner.layoutInflater.inflate(R.layout.today_tab, container, false);
            // As wide as each side view, 2/12 of the screen.
            tabView.getLayoutParams().width = (ScreenUtil.getScreenWidth(owner.context) * 2) / 12;
        }
        Calendar date = CalendarUtil.parseDate(owner.dayModels.get(position).getDate());
        tabView.setText(owner.weekdayFormat.format(date.getTime()) + "\n" + date.get(Calendar.DAY_OF_MONTH));
        return tabView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = owner.layoutInflater.inflate(R.layout.today_status_page, container, false);
        }
        DayModel dayModel = owner.dayModels.get(position);
        ((TextView) convertView.findViewById(R.id.txv_today_status__title1)).setText(dayModel.getTitle1());
        ((TextView) convertView.findViewById(R.id.txv_today_status__title2)).setText(dayModel.getTitle2());
        ((TextView) convertView.findViewById(R.id.txv_today_status__description)).setText(dayModel.getDescription());
        return convertView;
    }
}
