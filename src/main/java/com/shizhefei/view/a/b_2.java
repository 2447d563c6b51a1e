package com.shizhefei.view.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class b_2 extends PagerAdapter {
    private final a_2 a;

    public b_2() {
        this(new a_2());
    }

    /**
     * d() runs inside the constructor, before subclass fields are set, so an override must not
     * depend on them.
     */
    b_2(a_2 recycleBin) {
        this.a = recycleBin;
        recycleBin.a(this.d());
    }

    public abstract View a(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // -1 opts this position out of reuse, so the view passed on is always null.
        int type = this.a(position);
        View view = null;
        if (type != -1) {
            view = (View) this.a.a(position, type);
        }

        view = this.a(position, view, container);
        // The view itself is the page key; see isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = this.a(position);
        // Pooled under its position, so instantiateItem prefers the same page's view.
        if (type != -1) {
            this.a.a(view, position, type);
        }

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pool count; must be at least 1, and a(position) must return below it or -1.
     */
    public int d() {
        return 1;
    }

    public int a(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Pools are handled before the pager is told to rebuild, so new pages see the result.
        this.a.a();
        super.notifyDataSetChanged();
    }
}
