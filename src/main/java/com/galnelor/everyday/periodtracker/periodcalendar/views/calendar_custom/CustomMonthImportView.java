/*
 * Draws the day cells of a month grid for importing dates, where selection shows as a filled
 * circle instead of a scheme ring. onPreviewHook sizes the circle, and onDrawSelected fills it
 * behind selected days up to now. onDrawText then chooses the number's paint, checking selection
 * first, then scheme, then the past/future split. onDrawScheme draws nothing, so scheme days
 * differ only in text colour. The circle compares each day with the current moment, while the
 * selected text compares it with mCalendarToday, which is fixed when the view is built.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.MonthView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

import java.util.Calendar;

public class CustomMonthImportView extends MonthView {
    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Set once at construction and never refreshed, so a view kept past midnight still uses the
     * older cutoff in onDrawText.
     */
    private Calendar mCalendarToday = Calendar.getInstance();
    private int mPadding;
    private float mSchemeBaseLine;
    private int mRadius;
    private float mCircleRadius;
    private float mPointRadius;
    private Context mContext;

    public CustomMonthImportView(Context context) {
        super(context);
        mContext = context;
        mTextPaint.setTextSize(dipToPx(context, 22));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.otf"));

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.STROKE);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(context.getResources().getColor(R.color.color_text_over_time));

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);


        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
    }

    /**
     * Rounds to the nearest pixel: 18dp at density 1.5 gives 27.0 + 0.5, which is cast to 27.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setTextDone() {
        mTextPaint.setTextSize(dipToPx(mContext, 22));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Poppins-Medium.otf"));
    }

    /**
     * Restyles the shared mTextPaint in place. Later draws with it keep the 18dp light style until
     * setTextDone runs.
     */
    private void setTextNotYet() {
        mTextPaint.setTextSize(dipToPx(mContext, 18));
        mTextPaint.setColor(mContext.getResources().getColor(R.color.colorLineDefault));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Poppins-Light.otf"));
    }


    /**
     * Adds nothing to the default foreground drawing.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {

        super.onDrawForeground(canvas);
    }

    /**
     * Left empty, so scheme days get no ring or mark, only the text colour chosen in onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean isSelected) {
        int cx = 0;
        int cy = 0;

        // Only days up to now get a filled circle
        if (calendar.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
            cx = x + mItemWidth / 2;
            cy = y + mItemHeight / 2;

            // Style and colour are set on each call, so the circle does not depend on how the
            // inherited paint was last used.
            mSelectedPaint.setStyle(Paint.Style.FILL);
            mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_period));
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        // Returns true even when a future selected day gets no circle.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = 0;

        float baselineY = mTextBaseLine + y;
        cx = x + mItemWidth / 2;
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);

        // Selection wins over scheme: a selected day that has a scheme is drawn with the selection
        // paints, and its scheme colour is ignored.
        if (isSelected) {
            // Selected days up to one day after today use the selected text paint
            if (calendar.getTimeInMillis() <= mCalendarToday.getTimeInMillis() + 24 * 3600 * 1000) {
                // The offset 24 * 3600 * 1000 = 86,400,000 ms fits in an int before it is added to
                // the long. With mCalendarToday at 10:00, a selected day stamped up to 10:00 the
                // next day lands here. If that day is later than now, it gets this paint but no
                // circle.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mSelectTextPaint);
            } else {
                // Selected days past the cutoff are styled like unselected future days.
                setTextNotYet();
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mTextPaint :
                                calendar.isCurrentMonth() && isInRange && isEnable ? mTextPaint :
                                        mOtherMonthTextPaint);
            }
        } else if (hasScheme) {
            // Only the exact string "solid" gives white text. getScheme() must not be null here.
            if(calendar.getScheme().equals("solid")){
                mSchemeTextPaint.setColor(mContext.getResources().getColor(R.color.colorWhite));
            }else {
                mSchemeTextPaint.setColor(mContext.getResources().getColor(R.color.color_text_calendar));
            }

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint :
                                    mOtherMonthTextPaint);
        } else {
            // Unselected days without a scheme follow the same split as in
            // CustomMonthEditPeriodDateView. Future days use the restyled mTextPaint, and past
            // days use the inherited month paints.
            if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                setTextNotYet();
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mTextPaint :
                                calendar.isCurrentMonth() && isInRange && isEnable ? mTextPaint :
                                        mOtherMonthTextPaint);

            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                        mOtherMonthTextPaint);
            }

        }
    }

    @Override
    protected void onPreviewHook() {
        // A 90 by 90 cell gives 90 / 6 = 15, then 15 * 2 = 30 pixels.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }
}
