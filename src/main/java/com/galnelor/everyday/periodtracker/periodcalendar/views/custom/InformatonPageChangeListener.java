/*
 * Keeps InformatonAppView's startButton label in step with the pager. Page 0 shows the next string
 * and every other page shows the go string; the scroll callbacks do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

class InformatonPageChangeListener implements ViewPager.OnPageChangeListener {
    final InformatonAppView view;

    InformatonPageChangeListener(InformatonAppView informatonAppView) {
        this.view = informatonAppView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This matches InformatonNextClickListener, which also treats page 0 as the only page that
        // advances; from page 1 the button closes the view.
        if (position == 0) {
            this.view.startButton.setText(this.view.context.getResources().getString(R.string.next));
        } else {
            this.view.startButton.setText(this.view.context.getResources().getString(R.string.go));
        }
    }
}
