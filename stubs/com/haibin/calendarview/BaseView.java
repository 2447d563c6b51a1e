package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the calendar library stand-in (the library is not served): what MonthView, WeekView and
 * YearView share. It holds the paints and cell sizes their subclasses draw with and the days it
 * draws, seven a row, each through the subclass's hooks with the day's scheme copied from the
 * CalendarView.
 */
abstract class BaseView extends View {
    CalendarView calendarView;
    /** The month shown and its weeks' days. */
    int year;
    int month;
    List<Calendar> days = new ArrayList<>();
    /** Rows drawn above the days (the year view's month title and week names). */
    int headerRows;

    protected Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xffc8c8c8);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mSelectTextPaint = textPaint(0xff212121);
    protected Paint mCurDayTextPaint = textPaint(0xffe53935);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** textSize: of the day numbers, in dp. */
    BaseView(Context context, float textSize) {
        super(context);
        textSize *= context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(textSize);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xff80cbc4);
    }

    static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    static float baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return calendarView.isInRange(calendar);
    }

    /** No interceptor is set by the app, so no day is refused here. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(calendarView.getSelectedCalendar());
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selected day's mark; the answer says whether its scheme is drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws what comes above the days (the year view: month title and week names). */
    void drawHeader(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null || days.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / (days.size() / 7 + headerRows);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
        onPreviewHook();
        drawHeader(canvas);
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            // The year view leaves the days of the months around blank.
            if (headerRows > 0 && !calendar.isCurrentMonth()) {
                continue;
            }
            boolean hasScheme = calendarView.copyScheme(calendar);
            if (hasScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            int x = i % 7 * mItemWidth;
            int y = (i / 7 + headerRows) * mItemHeight;
            boolean isSelected = isSelected(calendar);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
