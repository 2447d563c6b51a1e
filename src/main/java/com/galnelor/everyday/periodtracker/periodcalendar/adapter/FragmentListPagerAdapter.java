/*
 * Feeds a fragment pager from a list that only grows: fragments are appended with addFragment, and
 * the pager reads them back by position and counts them by the list's size.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appends at the end, so the first fragment added becomes page 0, the next page 1, and so on.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

}
