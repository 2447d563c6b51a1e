package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CalendarUtil;

/**
 * Follows the status pager. A selected page becomes the current position and sets the month
 * title; once the pager settles, the background layer and the notes row follow that day. The
 * first page, selected before the notes row exists, gets both from initView instead.
 */
class PageScrollListener implements ViewPager.OnPageChangeListener {
    final TodayView owner;

    PageScrollListener(TodayView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentPosition = position;
        owner.monthView.setText(owner.monthFormat.format(CalendarUtil.parseDate(owner.dayModels.get(position).getDate()).getTime()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            owner.setBackgroundColor(owner.currentPosition);
            owner.noteAdapter.setNotes(owner.dayModels.get(owner.currentPosition).getNoteModels());
        }
    }
}
