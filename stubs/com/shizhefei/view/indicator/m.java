package com.shizhefei.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the tab indicator library's indicator-and-pager binding (the library is not
 * served): a(p) gives the tabs to the strip and the pages to the pager; the strip follows the
 * pager's scrolling and selection.
 */
public class m {
    private final g indicator;
    private final ViewPager viewPager;

    public m(g indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                m.this.indicator.scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                m.this.indicator.setCurrentItem(position);
            }
        });
    }

    public void a(p adapter) {
        indicator.setAdapter(adapter);
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Moves the pager to item; the strip follows through the page listener. */
    public void a(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
