/*
 * Draws the year overview: for each small month a centred title from month_string_array, weekday
 * headers from year_view_week_string_array, a 1 px circle styled by the day's scheme string, and
 * the day number. The selected day gets no extra drawing, because onDrawSelected draws nothing.
 * The inherited mSchemePaint is shared by every day cell, so its style and dash effect carry over
 * to any cell whose scheme matches none of the four kinds.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class CustomYearView extends YearView {

    private int mRadius;
    private Paint mMonthTitleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomYearView(Context context) {
        super(context);
        mContext = context;

        // Month titles use 12 dip text, converted to whole pixels by dipToPx.
        mMonthTitleTextPaint.setTextSize(dipToPx(context, 12));
        mMonthTitleTextPaint.setColor(Color.BLACK);
        mMonthTitleTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.otf"));


        mMonthTitleTextPaint.setTextAlign(Paint.Align.CENTER);
        mMonthTitleTextPaint.setAntiAlias(true);
        mMonthTitleTextPaint.setFakeBoldText(true);
    }

    /**
     * Declared after the constructor but set inside it; where a field is declared has no effect on
     * that assignment.
     */
    private Context mContext;

    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取文字的宽度
     *
     * @param drawCalendarTag
     * @param textContent
     * @return
     */
    private float getTextWidth(Paint drawCalendarTag, String textContent) {
        return drawCalendarTag.measureText(textContent);
    }

    @Override
    protected void onPreviewHook() {
        // Divides first: a 43 x 40 cell gives 40 / 5 = 8, times 2 = radius 16.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int w, int h) {
        // month is 1-based, so month 1 reads index 0; the array needs an entry for each of the
        // twelve months.
        canvas.drawText(getContext().getResources().getStringArray(R.array.month_string_array)[month - 1],
                x + w / 2,
                y + mMonthTextBaseLine,
                mMonthTitleTextPaint);
    }

    /**
     * 选中的日子不额外绘制
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     * @return 是否绘制onDrawScheme，true or false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Dashes of 4 px with 2 px gaps, on "guess" circles only: the shared paint drops them for
        // the other kinds.
        DashPathEffect effect = new DashPathEffect(new float[]{4.0f, 2.0f, 4.0f, 2.0f}, 0.0f);

        if (calendar.getScheme().equals("guess")) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(effect);
        } else if (calendar.getScheme().equals("done")) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(null);
        } else if (calendar.getScheme().equals("solid")) {
            mSchemePaint.setStyle(Paint.Style.FILL);
            mSchemePaint.setPathEffect(null);
        } else if (calendar.getScheme().equals("line")) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(null);
        }

        // A fixed 1 px stroke for every kind; the FILL style used for "solid" ignores it.
        mSchemePaint.setStrokeWidth(1);

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记日
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        if (hasScheme) {

            // White text on filled "solid" discs and color_text_calendar otherwise; set on each
            // call because the paint is shared.
            mSchemeTextPaint.setColor(calendar.getScheme().equals("solid") ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_text_calendar));

            // Scheme days outside the current month still use mSchemeTextPaint; only today
            // overrides it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mSchemeTextPaint);


        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // week is used directly as the array index, so the array's order has to match the column
        // indices the base view passes.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_string_array)[week],
                x + width / 2,
                y + mWeekTextBaseLine,
                mWeekTextPaint);
    }
}
