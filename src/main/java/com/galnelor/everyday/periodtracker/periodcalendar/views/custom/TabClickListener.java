package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

/**
 * A tapped tab moves the status pager to its day; the strip follows the pager.
 */
class TabClickListener implements com.shizhefei.view.indicator.RecyclerIndicatorView.OnIndicatorItemClickListener {
    final TodayView owner;

    TabClickListener(TodayView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        owner.indicatorPagerManager.setCurrentItem(position, true);
    }
}
