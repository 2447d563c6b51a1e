/*
 * Draws the day cells of a month grid for editing period dates, through the calendar library's
 * MonthView hooks. onPreviewHook sizes the ring radius from the cell size. onDrawScheme rings days
 * that carry a scheme, and onDrawText picks a paint for the day number. Both drawing hooks split
 * days at the current moment: a day whose timestamp is not later than now counts as past, and a
 * later one counts as future. The inherited paints are changed on each call, so each hook sets
 * every property it relies on before it draws.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;

import java.util.Calendar;

public class CustomMonthEditPeriodDateView extends MonthView {
    /**
     * Text paint for future days that have no scheme. setTextNotYet and setTextDone restyle it in
     * place, so its look depends on whichever of them ran last.
     */
    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();


    private int mPadding;
    private float mSchemeBaseLine;
    /**
     * Ring radius in pixels. It is set only in onPreviewHook and is 0 until that hook runs.
     */
    private int mRadius;
    private float mCircleRadius;
    private float mPointRadius;
    private Context mContext;

    public CustomMonthEditPeriodDateView(Context context) {
        super(context);
        mContext = context;
        mTextPaint.setTextSize(dipToPx(context, 22));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.otf"));

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);


        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // BlurMaskFilter needs software rendering on many Android versions, so the whole view
        // moves to a software layer, which affects every draw in it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Rounds to the nearest pixel: 22dp at density 2.75 gives 60.5 + 0.5 = 61.0, which is cast to
     * 61.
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
     * Loads a new Typeface from assets on every call, and onDrawText calls this once for each
     * future day without a scheme.
     */
    private void setTextNotYet() {
        mTextPaint.setTextSize(dipToPx(mContext, 18));
        mTextPaint.setColor(mContext.getResources().getColor(R.color.colorLineDefault));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Poppins-Light.otf"));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        int cx = 0;
        int cy = 0;

        // Past days get a solid ring, future days a dashed one
        if (calendar.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
            cx = x + mItemWidth / 2;
            cy = y + mItemHeight / 2;

            // Clearing the path effect keeps the past-day ring solid, whatever effect the
            // inherited paint last carried.
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(null);
            mSchemePaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen._2sdp));
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        } else {
            cx = x + mItemWidth / 2;
            cy = y + mItemHeight / 2;
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            // Dash pattern in pixels is 14 drawn, then a 5 gap, repeated. DashPathEffect needs an
            // even count of at least 2.
            float[] intervals = new float[]{14, 5, 14, 5};
            DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
            mSelectedPaint.setPathEffect(dashPathEffect);
            // The dashed ring changes the style, dash and colour of mSelectedPaint, and these stay
            // changed for any later drawing that uses it.
            mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_period));
            mSelectedPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen._2sdp));
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean isSelected) {
        // Draws nothing for a selected day and returns true.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = 0;

        float baselineY = mTextBaseLine + y;
        cx = x + mItemWidth / 2;
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);

        // Each branch picks a paint in the same order: the current day first, then an in-range,
        // not intercepted day of the shown month, and otherwise the other-month paint.
        if (hasScheme) {
            // Only the exact string "solid" gives white text. getScheme() must not be null for
            // scheme days.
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
            // A future day without a scheme restyles mTextPaint first and uses it for today or for
            // an in-range, enabled day of the shown month. Other days use mOtherMonthTextPaint.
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
        // Division comes before doubling. A 100 by 120 cell gives min 100, then 100 / 6 = 16, then
        // 16 * 2 = 32 pixels.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }
}
