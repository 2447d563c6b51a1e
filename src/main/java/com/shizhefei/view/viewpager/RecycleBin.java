package com.shizhefei.view.viewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Per-type pools of detached views keyed by position. currentScrapViews aliases scrapViews[0] and
 * is used alone when viewTypeCount is 1.
 */
public class RecycleBin {
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    private SparseArray<View> currentScrapViews;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    // Takes the scrap view stored for this position, otherwise the last one.
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                int key = scrapViews.keyAt(i);
                View view = scrapViews.get(key);
                if (key == position) {
                    scrapViews.remove(key);
                    return view;
                }
            }

            // SparseArray keeps keys ascending, so the fallback is the highest stored position.
            View view = scrapViews.valueAt(size - 1);
            scrapViews.remove(scrapViews.keyAt(size - 1));
            return view;
        } else {
            return null;
        }
    }

    // Drops scrap views beyond the number of active views.
    private void pruneScrapViews() {
        int maxViews = this.activeViews.length;
        int typeCount = this.viewTypeCount;
        SparseArray<View>[] scrapViews = this.scrapViews;

        for (int i = 0; i < typeCount; ++i) {
            SparseArray<View> stack = scrapViews[i];
            int count = stack.size();
            // Zero or negative means nothing is trimmed. With 5 scraps and 2 active views, the 3
            // highest positions go. With no active views, each list is emptied.
            int itemsToTrim = count - maxViews;
            int start = count - 1;

            for (int j = 0; j < itemsToTrim; ++j) {
                stack.remove(stack.keyAt(start--));
            }
        }
    }

    /**
     * Null means the caller must build a fresh view; out-of-range types never index scrapViews.
     */
    View getScrapView(int position, int type) {
        SparseArray scrap;
        if (this.viewTypeCount == 1) {
            scrap = this.currentScrapViews;
        } else {
            if (type < 0) {
                return null;
            }

            if (type >= this.scrapViews.length) {
                return null;
            }

            scrap = this.scrapViews[type];
        }

        return retrieveFromScrap(scrap, position);
    }

    @SuppressLint("NewApi")
    void scrapActiveViews() {
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        // Read once, so viewTypeCount must not change while this runs.
        boolean multiType = this.viewTypeCount > 1;
        SparseArray scrap = this.currentScrapViews;

        for (int i = activeViews.length - 1; i >= 0; --i) {
            View activeView = activeViews[i];
            if (activeView != null) {
                int whichScrap = activeViewTypes[i];
                // Slots are cleared whether or not the view is kept, so a view is never both
                // active and scrapped.
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                // Negative types are dropped rather than pooled.
                if (this.shouldRecycleViewType(whichScrap)) {
                    if (multiType) {
                        scrap = this.scrapViews[whichScrap];
                    }

                    scrap.put(i, activeView);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        // Removing the delegate keeps pooled views from carrying the previous
                        // item's accessibility handling.
                        activeView.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        // Trims only after every active view has been moved.
        this.pruneScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        // At least one type is required, since currentScrapViews takes slot 0.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can\'t have a viewTypeCount < 1");
        } else {
            SparseArray[] scrapViews = new SparseArray[viewTypeCount];

            for (int i = 0; i < viewTypeCount; ++i) {
                scrapViews[i] = new SparseArray();
            }

            this.viewTypeCount = viewTypeCount;
            this.currentScrapViews = scrapViews[0];
            this.scrapViews = scrapViews;
        }
    }

    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int type) {
        (this.viewTypeCount == 1 ? this.currentScrapViews : this.scrapViews[type]).put(position, scrap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }

    }

    protected boolean shouldRecycleViewType(int type) {
        return type >= 0;
    }
}
