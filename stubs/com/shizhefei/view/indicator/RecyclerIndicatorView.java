package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the tab indicator library's tab strip view (the library is not served): a
 * horizontal row of the adapter's tab views, built as they scroll into sight, the current one
 * selected and kept in the middle, reporting taps to the item click listener.
 */
public class RecyclerIndicatorView extends RecyclerView implements View.OnClickListener {

    public interface OnIndicatorItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private final LinearLayoutManager layoutManager;
    private OnIndicatorItemClickListener itemClickListener;
    private int currentItem = -1;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setItemAnimator(null);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Each tab sits in a frame that keeps the adapter's view for reuse. */
    void setAdapter(final IndicatorViewPager.IndicatorViewPagerAdapter adapter) {
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout frame = new FrameLayout(getContext());
                frame.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                frame.setOnClickListener(RecyclerIndicatorView.this);
                return new ViewHolder(frame) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                View oldTab = frame.getChildAt(0);
                View tab = adapter.getViewForTab(position, oldTab, frame);
                if (tab != oldTab) {
                    frame.removeAllViews();
                    frame.addView(tab);
                }
                frame.setSelected(position == currentItem);
            }

            @Override
            public int getItemCount() {
                return adapter.getCount();
            }
        });
    }

    void setCurrentItem(int position) {
        currentItem = position;
        getAdapter().notifyDataSetChanged();
        scrollToTab(position, 0);
    }

    /** Centres the point offset (0..1) of the way from tab position to the next one. */
    void scrollToTab(int position, float offset) {
        View tab = getChildAt(0);
        int tabWidth = tab == null ? 0 : tab.getWidth();
        layoutManager.scrollToPositionWithOffset(position, (getWidth() - tabWidth) / 2 - (int) (offset * tabWidth));
    }

    @Override
    public void onClick(View tab) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(tab, getChildAdapterPosition(tab));
        }
    }
}
