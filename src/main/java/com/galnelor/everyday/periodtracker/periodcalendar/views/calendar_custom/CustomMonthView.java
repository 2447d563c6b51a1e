/*
 * Draws each month-grid cell: a ring or disc whose style comes from the day's scheme string, a
 * circle for the selected day, and the day number. For "done_note" days it looks up the stored
 * DayModel through PreferenceUtil and CycleDayBuilder, colours the ring by that record's type and
 * adds an info icon on the ring. The inherited mSchemePaint is shared by all cells, so each scheme
 * branch sets the style and path effect it draws with. Stored records are read during drawing, so
 * the redraw that reloadView requests shows current data.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;

import java.text.SimpleDateFormat;

public class CustomMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private int mRadius;
    private float mCircleRadius;
    private float mPointRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private Context mContext;

    public CustomMonthView(Context context) {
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

        // Switches the view to a software layer with mSchemeBasicPaint as the layer paint; the
        // next line gives that paint a solid blur of radius 28 px.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28.0f, BlurMaskFilter.Blur.SOLID));

    }

    /**
     * Static, so all instances share one formatter; the "dd/MM/yyyy" text it produces is what
     * CycleDayBuilder.toDayIndex receives in onDrawScheme.
     */
    static SimpleDateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Scales by screen density and adds 0.5 before the int cast, rounding positive values to the
     * nearest pixel: 22 dip at density 2.75 gives 60.5 + 0.5 = 61.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Divides before multiplying, so the radius is a third of the shorter side rounded down to
        // an even number: a 120 x 100 cell gives 100 / 6 = 16, then 32, not 33.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        DashPathEffect effect = new DashPathEffect(new float[]{14.0f, 5.0f, 14.0f, 5.0f}, 0.0f);

        // Each branch calls equals on calendar.getScheme(), so it must not be null. Only "guess"
        // keeps the dash effect; the other kinds clear it, as the paint is shared by every cell.
        if (calendar.getScheme().equals("guess")) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(effect);
        } else if (calendar.getScheme().equals("done")){
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(null);
        } else if (calendar.getScheme().equals("solid")) {
            mSchemePaint.setStyle(Paint.Style.FILL);
            mSchemePaint.setPathEffect(null);
        } else if (calendar.getScheme().equals("line")) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setPathEffect(null);
        } else if (calendar.getScheme().equals("done_note")) {
            mSchemePaint.setPathEffect(null);

            // Called on every "done_note" cell before toDayIndex, so the index is computed after
            // the year bounds are refreshed.
            CycleDayBuilder.refreshYearBounds();
            // Formats the cell's millis with mFormat, turns that text into a day index and fetches
            // the DayModel from the stored periods; this lookup runs for each note cell on each
            // draw.
            DayModel dayModel = PreferenceUtil.getDayPeriods(mContext)
                    .get(CycleDayBuilder.toDayIndex(mFormat.format(calendar.getTimeInMillis())));
            // Only this branch sets the paint colour; the other scheme kinds draw in whatever
            // colour mSchemePaint already holds.
            String type = dayModel.getType();


            // Period days get color_period; the three ovulation-related types below all share
            // color_ovulation_medium and a stroke.
            if (type.equals("type_period")) {
                mSchemePaint.setColor(mContext.getResources().getColor(R.color.color_period));
                mSchemePaint.setStyle(Paint.Style.STROKE);

            } else if (type.equals("type_ovulation")) {
                mSchemePaint.setStyle(Paint.Style.STROKE);
                mSchemePaint.setColor(mContext.getResources().getColor(R.color.color_ovulation_medium));
            } else if (type.equals("type_medium_conceive_period_before")) {
                mSchemePaint.setStyle(Paint.Style.STROKE);
                mSchemePaint.setColor(mContext.getResources().getColor(R.color.color_ovulation_medium));
            } else if (type.equals("type_medium_conceive_period_after")) {
                mSchemePaint.setStyle(Paint.Style.STROKE);
                mSchemePaint.setColor(mContext.getResources().getColor(R.color.color_ovulation_medium));
            } else {
                // Any other type draws in the transparent colour and keeps the style left by the
                // previous cell.
                mSchemePaint.setColor(mContext.getResources().getColor(R.color.color_transparent));
            }
        }


        mSchemePaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen._2sdp));

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        // Puts a 20 x 20 px icon centred on the ring's upper-right diagonal, since canvas y grows
        // downward; with mRadius 32 the offset is about 22.6 each way, truncated so cx 50, cy 50
        // give 72 and 27.
        if (calendar.getScheme().equals("done_note")) {
            Drawable icon = getResources().getDrawable(R.drawable.ic_health_info, null);
            double radians = -Math.PI / 4;  // -45 độ
            int iconX = (int) (cx + mRadius * Math.cos(radians));
            int iconY = (int) (cy + mRadius * Math.sin(radians));

            icon.setBounds(iconX - 10, iconY - 10, iconX + 10, iconY + 10);
            icon.draw(canvas);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        CycleDayBuilder.refreshYearBounds();

        mSelectedPaint.setColor(mContext.getResources().getColor(R.color.colorSelected));


        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // isInRange and onCalendarIntercept come from the base view; a day counts as enabled only
        // when it is not intercepted.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            // White on filled "solid" discs and color_text_calendar on rings; set on every call
            // because the paint is shared across cells.
            mSchemeTextPaint.setColor(calendar.getScheme().equals("solid") ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_text_calendar));

            // calendar.isCurrentDay() takes precedence. After that, calendar.isCurrentMonth(), the
            // range check and the intercept check must all pass to use mSchemeTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint : mOtherMonthTextPaint);


        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Only requests a redraw; the scheme colours come from storage read while drawing.
     */
    public void reloadView() {
        invalidate();
    }


}
