package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the calendar library's month of the year page (the library is not served): a
 * month title row, a row of week names and the month's days, each drawn through the subclass's
 * hooks with the day's scheme. The CalendarView shows twelve of them a year and opens the month
 * tapped.
 */
public abstract class YearView extends BaseView {
    protected Paint mWeekTextPaint = textPaint(0xff757575);
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;

    public YearView(Context context) {
        super(context, 9);
        headerRows = 2;
        mWeekTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int w, int h);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    @Override
    void drawHeader(Canvas canvas) {
        mMonthTextBaseLine = mTextBaseLine;
        mWeekTextBaseLine = baseLine(mWeekTextPaint, mItemHeight);
        onDrawMonth(canvas, year, month, 0, 0, getWidth(), mItemHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, (i + calendarView.weekStart - 1) % 7, i * mItemWidth, mItemHeight, mItemWidth, mItemHeight);
        }
    }
}
