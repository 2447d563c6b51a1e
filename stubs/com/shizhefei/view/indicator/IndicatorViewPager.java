package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

/**
 * Stand-in for the tab indicator library's indicator-and-pager binding (the library is not
 * served): setAdapter gives the tabs to the strip and the pages to the pager; the strip follows
 * the pager's scrolling and selection.
 */
public class IndicatorViewPager {
    private final RecyclerIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(RecyclerIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorViewPager.this.indicator.scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        indicator.setAdapter(adapter);
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Moves the pager to item; the strip follows through the page listener. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * The library's adapter: one tab view and one page view per position, each built anew when
     * convertView is null, else refilled. The pages reach the ViewPager through the project's
     * RecyclingPagerAdapter, which pools a destroyed page under its position and hands it back as
     * convertView.
     */
    public abstract static class IndicatorViewPagerAdapter {
        private final RecyclingPagerAdapter pagerAdapter = new RecyclingPagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                return getViewForPage(position, convertView, container);
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        RecyclingPagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
