package com.shizhefei.view.a;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Per-type pools of detached views keyed by position. e aliases c[0] and is used alone when d is
 * 1.
 */
public class a_2 {
    private SparseArray<View>[] c;
    private int d;
    private SparseArray<View> e;
    private View[] a = new View[0];
    private int[] b = new int[0];

    // Takes the scrap view stored for this position, otherwise the last one.
    static View a(SparseArray<View> scrapViews, int position) {
        int whichScrap = scrapViews.size();
        if (whichScrap > 0) {
            for (int i = 0; i < whichScrap; ++i) {
                int key = scrapViews.keyAt(i);
                View view = (View) scrapViews.get(key);
                if (key == position) {
                    scrapViews.remove(key);
                    return view;
                }
            }

            // SparseArray keeps keys ascending, so the fallback is the highest stored position.
            View view = (View) scrapViews.valueAt(whichScrap - 1);
            scrapViews.remove(scrapViews.keyAt(whichScrap - 1));
            return view;
        } else {
            return null;
        }
    }

    // Drops scrap views beyond the number of active views.
    private void b() {
        int fKeyCount = this.a.length;
        int typeCount = this.d;
        SparseArray<View>[] scrapViews = this.c;

        for (int i = 0; i < typeCount; ++i) {
            SparseArray<View> stack = scrapViews[i];
            int count = stack.size();
            // Zero or negative means nothing is trimmed. With 5 scraps and 2 active views, the 3
            // highest positions go. With no active views, each list is emptied.
            int itemsToTrim = count - fKeyCount;
            int start = count - 1;

            for (int j = 0; j < itemsToTrim; ++j) {
                stack.remove(stack.keyAt(start--));
            }
        }
    }

    /**
     * Null means the caller must build a fresh view; out-of-range types never index c.
     */
    View a(int position, int type) {
        SparseArray scrap;
        if (this.d == 1) {
            scrap = this.e;
        } else {
            if (type < 0) {
                return null;
            }

            if (type >= this.c.length) {
                return null;
            }

            scrap = this.c[type];
        }

        return a(scrap, position);
    }

    @SuppressLint("NewApi")
    void a() {
        View[] activeViews = this.a;
        int[] activeViewTypes = this.b;
        // Read once, so d must not change while this runs.
        boolean multiType = this.d > 1;
        SparseArray scrap = this.e;

        for (int view = activeViews.length - 1; view >= 0; --view) {
            View activeView = activeViews[view];
            if (activeView != null) {
                int video = activeViewTypes[view];
                // Slots are cleared whether or not the view is kept, so a view is never both
                // active and scrapped.
                activeViews[view] = null;
                activeViewTypes[view] = -1;
                // Negative types are dropped rather than pooled.
                if (this.b(video)) {
                    if (multiType) {
                        scrap = this.c[video];
                    }

                    scrap.put(view, activeView);
                    if (Build.VERSION.SDK_INT >= 14) {
                        // Removing the delegate keeps pooled views from carrying the previous
                        // item's accessibility handling.
                        activeView.setAccessibilityDelegate((View.AccessibilityDelegate) null);
                    }
                }
            }
        }

        // Trims only after every active view has been moved.
        this.b();
    }

    public void a(int viewTypeCount) {
        // At least one type is required, since e takes slot 0.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can\'t have a viewTypeCount < 1");
        } else {
            SparseArray[] scrapViews = new SparseArray[viewTypeCount];

            for (int i = 0; i < viewTypeCount; ++i) {
                scrapViews[i] = new SparseArray();
            }

            this.d = viewTypeCount;
            this.e = scrapViews[0];
            this.c = scrapViews;
        }
    }

    @SuppressLint("NewApi")
    void a(View scrap, int position, int type) {
        (this.d == 1 ? this.e : this.c[type]).put(position, scrap);
        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate((View.AccessibilityDelegate) null);
        }

    }

    protected boolean b(int type) {
        return type >= 0;
    }
}
