package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the calendar library's one-week row (the library is not served): the paints and
 * hooks its subclass uses; one row of days, drawn like MonthView's through hooks without the y
 * coordinate. The app's layouts show no week row, so the CalendarView stand-in makes none.
 */
public abstract class WeekView extends BaseView {
    protected Paint mCurMonthLunarTextPaint = textPaint(0xffcfcfcf);
    protected Paint mSchemeLunarTextPaint = textPaint(0xffcfcfcf);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xffe1e1e1);
    protected Paint mSelectedLunarTextPaint = textPaint(0xffffffff);
    protected Paint mCurDayLunarTextPaint = textPaint(0xffe53935);

    public WeekView(Context context) {
        super(context, 15);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
