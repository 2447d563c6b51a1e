package com.shizhefei.view.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    /**
     * getViewTypeCount() runs inside the constructor, before subclass fields are set, so an
     * override must not depend on them.
     */
    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        recycleBin.setViewTypeCount(this.getViewTypeCount());
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // ITEM_VIEW_TYPE_IGNORE opts this position out of reuse, so the view passed on is null.
        int type = this.getItemViewType(position);
        View view = null;
        if (type != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            view = this.recycleBin.getScrapView(position, type);
        }

        view = this.getView(position, view, container);
        // The view itself is the page key; see isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = this.getItemViewType(position);
        // Pooled under its position, so instantiateItem prefers the same page's view.
        if (type != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            this.recycleBin.addScrapView(view, position, type);
        }

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pool count; must be at least 1, and getItemViewType(position) must return below it or
     * ITEM_VIEW_TYPE_IGNORE.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Pools are handled before the pager is told to rebuild, so new pages see the result.
        this.recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
