/*
 * Keeps one scroll position and derives every row from it. moveTo is the only place that sets
 * currentScrollY and itemOffsetY; touch, computeScroll, setValue and onSizeChanged all go through
 * it. previousPickedIndex holds the value: getValue adds minValue to it, setValue and size changes
 * rebuild the scroll from it, and onPickedIndexChanged replaces it. The worker HandlerThread lives
 * from attach to detach, and touches are ignored outside that span or before the first size. Both
 * handlers are constructed with this view.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

/**
 * Vertical number picker drawn by the view itself: three rows, the middle one is the picked value.
 * A drag moves the rows, a fling lets the scroller run on; when the touch ends, ScrollHandler
 * settles the nearest row in the middle on the worker thread and reports the picked index.
 * currentScrollY is itemHeight times the index shown in the middle; itemOffsetY (-itemHeight, 0]
 * is how far the rows stand above their aligned place.
 */
public class NumberPickerView extends View {
    private static final int SHOWN_ROWS = 3;

    /**
     * Runs flings; computeScroll copies its position through moveTo on each frame.
     */
    Scroller scroller;
    /**
     * 0 while idle. The first drag movement sets 1, and further changes go through
     * onScrollStateChange.
     */
    int scrollState = 0;
    /**
     * One third of the view height. It stays 0 before the first size, which turns off touch and
     * drawing.
     */
    int itemHeight;
    /**
     * For example, with itemHeight 50 and scroll 120, moveTo gives -20.
     */
    int itemOffsetY;
    int currentScrollY;
    /**
     * Zero-based offset from minValue; getValue adds the two.
     */
    int previousPickedIndex;
    boolean respondOnMainThread = true;
    ScrollHandler workerHandler;
    UpdateHandler mainHandler;
    private HandlerThread workerThread;

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private boolean wrapSelectorWheel;

    private Paint textPaint;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private int minimumFlingVelocity;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        mainHandler = new UpdateHandler(this);
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    /**
     * The kept index carries over, not the kept value. With index 3, raising min from 0 to 2 makes
     * the value 5; setValue then clamps it into the new range.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(getValue());
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(getValue());
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    /**
     * A value outside min..max is moved to the nearer end.
     */
    public void setValue(int value) {
        // For example, with min 10 and max 20, a value of 25 gives index min(15, 10) = 10, which
        // is value 20. A value of 5 gives max(0, -5) = 0, which is value 10.
        previousPickedIndex = Math.max(0, Math.min(value - minValue, maxValue - minValue));
        // Before the first size, itemHeight is 0, so this scrolls to 0. onSizeChanged rebuilds the
        // scroll from the index later.
        moveTo(previousPickedIndex * itemHeight);
        invalidate();
    }

    public int getValue() {
        return minValue + previousPickedIndex;
    }

    void onScrollStateChange(int scrollState) {
        this.scrollState = scrollState;
    }

    Message createMessage(int what, int arg1, int arg2, Object obj) {
        // Message.obtain takes a message from the platform pool rather than allocating a new one.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    int getIndexByScrollY(int scrollY) {
        // floorDiv rounds toward minus infinity. With itemHeight 50, scroll -30 gives index -1,
        // where plain division would give 0. Without a size, the previous index is kept.
        int index = itemHeight == 0 ? previousPickedIndex : Math.floorDiv(scrollY, itemHeight);
        int count = maxValue - minValue + 1;
        // With 10 values and wrapping, -1 becomes 9. Without wrapping, the index is clamped to
        // 0..9.
        return wrapSelectorWheel ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    void onPickedIndexChanged(int oldIndex, int newIndex, Object obj) {
        // Only newIndex is kept, and it is what getValue reports.
        previousPickedIndex = newIndex;
    }

    /**
     * Without wrapping the scroll stops at the first and the last value.
     */
    private void moveTo(int scrollY) {
        if (!wrapSelectorWheel) {
            // For example, min 1, max 5 and itemHeight 50 limit the scroll to 0..200.
            scrollY = Math.max(0, Math.min(scrollY, (maxValue - minValue) * itemHeight));
        }
        currentScrollY = scrollY;
        // floorMod keeps the offset in (-itemHeight, 0] for negative scrolls too: -30 gives -20
        // when itemHeight is 50.
        itemOffsetY = itemHeight == 0 ? 0 : -Math.floorMod(scrollY, itemHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new worker thread is started on each attach, and onDetachedFromWindow quits it.
        workerThread = new HandlerThread("NumberPickerView");
        workerThread.start();
        workerHandler = new ScrollHandler(this, workerThread.getLooper());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Quitting the worker looper drops settle messages that are still pending. Clearing
        // mainHandler stops queued updates from reaching a detached view.
        workerThread.quit();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a height of 150 gives rows of 50. The scroll is rebuilt so the picked value
        // stays in the middle at the new size.
        itemHeight = h / SHOWN_ROWS;
        moveTo(previousPickedIndex * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a size or a worker there is nothing to scroll or settle, so the touch is not
        // consumed.
        if (itemHeight == 0 || workerHandler == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops the running scroll; it settles again when the touch ends.
                scroller.forceFinished(true);
                // Message 1 is the settle request sent on release. Removing it keeps a queued
                // settle from snapping the rows under the finger.
                workerHandler.removeMessages(1);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState == 0) {
                    onScrollStateChange(1);
                }
                // A finger moving up raises the scroll toward later values. For example, moving
                // from y 200 to y 170 adds 30.
                moveTo(currentScrollY + (int) (lastTouchY - event.getY()));
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives velocity in pixels per second, in the same unit as
                // minimumFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    int last = (maxValue - minValue) * itemHeight;
                    // The velocity is negated, so an upward fling, which has negative y velocity,
                    // scrolls toward later values. With wrapping, half the int range serves as a
                    // limit the fling will not reach; without it, the fling stays between the
                    // first and last value.
                    scroller.fling(0, currentScrollY, 0, -velocity, 0, 0,
                            wrapSelectorWheel ? Integer.MIN_VALUE / 2 : 0, wrapSelectorWheel ? Integer.MAX_VALUE / 2 : last);
                    invalidate();
                }
                // Sent on every release, with or without a fling, so the worker always settles the
                // rows.
                workerHandler.sendMessage(createMessage(1, 0, 0, null));
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the rows and postInvalidate asks for the next
        // one.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        int count = maxValue - minValue + 1;
        // currentScrollY is itemHeight times the index shown in the middle, so floorDiv recovers
        // that index for row 0.
        int first = Math.floorDiv(currentScrollY, itemHeight);
        float center = getHeight() / 2f;
        // ascent is negative, so this is half the text height above the baseline. Subtracting it
        // below centres the text on rowCenter.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        // The rows from the one above the middle to the one that shows below when scrolled.
        for (int row = -1; row <= SHOWN_ROWS - 1; row++) {
            int index = first + row;
            if (wrapSelectorWheel) {
                // Rows past either end wrap around: with 10 values, index 10 draws as 0.
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row 0 sits in the middle slot. For example, with itemHeight 50 and offset 0, its
            // centre is 75.
            float rowCenter = itemHeight * (row + 1) + itemOffsetY + itemHeight / 2f;
            // For example, with height 150, itemHeight 50 and offset -20, row 0's centre is 55, 20
            // from the middle, so it is drawn pink; row 1's centre is 105, 30 away, so it is drawn
            // gray.
            boolean picked = Math.abs(rowCenter - center) < itemHeight / 2f;
            textPaint.setColor(getResources().getColor(picked ? R.color.pink_FD6376 : R.color.gray_BDBDBD));
            // displayedValues is indexed by the zero-based index, so it needs at least maxValue -
            // minValue + 1 entries. Without it, numbers from minValue are drawn.
            String text = displayedValues != null ? displayedValues[index] : String.valueOf(minValue + index);
            canvas.drawText(text, getWidth() / 2f, rowCenter - baseline, textPaint);
        }
    }
}
