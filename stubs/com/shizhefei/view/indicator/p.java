package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.a.b_2;

/**
 * Stand-in for the tab indicator library's adapter (the library is not served): one tab view and
 * one page view per position, each built anew when convertView is null, else refilled. The pages
 * reach the ViewPager through the project's b_2, which pools a destroyed page under its position
 * and hands it back as convertView.
 */
public abstract class p {
    private final b_2 pagerAdapter = new b_2() {
        @Override
        public int getCount() {
            return p.this.getCount();
        }

        @Override
        public View a(int position, View convertView, ViewGroup container) {
            return getViewForPage(position, convertView, container);
        }
    };

    public abstract int getCount();

    public abstract View getViewForTab(int position, View convertView, ViewGroup container);

    public abstract View getViewForPage(int position, View convertView, ViewGroup container);

    b_2 getPagerAdapter() {
        return pagerAdapter;
    }
}
