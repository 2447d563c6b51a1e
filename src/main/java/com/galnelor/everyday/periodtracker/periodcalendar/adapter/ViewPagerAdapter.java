/*
 * Pages through a list of views built in advance. instantiateItem adds the view at a position to
 * the pager's container, destroyItem removes it, and the view itself serves as the page's key.
 * Views are added with addView or insertView; neither one notifies the pager, so
 * notifyDataSetChanged has to follow.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<View> views = new ArrayList<>();

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // A view still in the list reports its current index; one no longer in the list returns
        // POSITION_NONE, so the pager drops that page.
        int index = views.indexOf(object);
        if (index == -1)
            index = POSITION_NONE;
        return index;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    /**
     * Returns the position it was given; a position greater than the list size makes ArrayList.add
     * throw.
     */
    public int insertView(View v, int position) {
        views.add(position, v);
        return position;
    }

    public int addView(View v) {
        return insertView(v, views.size());
    }
}
