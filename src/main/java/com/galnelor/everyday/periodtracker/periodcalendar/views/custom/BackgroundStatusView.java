/*
 * Paints three overlapping circles behind the layout's children: two side circles and one middle
 * circle. All three are sized and placed from static ScreenUtil values, not from this view's own
 * size. Each circle is first drawn white with a drop shadow, then redrawn in place with flat
 * colors or vertical gradients, depending on which setter ran last. The setters store colors,
 * rebuild paints and invalidate; onDraw only reads the paints.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;

public class BackgroundStatusView extends RelativeLayout {
    private static final String TAG = BackgroundStatusView.class.getCanonicalName();

    private Context context;

    /**
     * onDraw tests only for TYPE_GRADIENT, so any other value of backgroundType, including the
     * initial one, selects the normal paints.
     */
    public static String TYPE_GRADIENT = "type_gradient";
    public static String TYPE_NORMAL = "type_normal";

    public BackgroundStatusView(Context context) {
        super(context);
        this.context = context;
        initPaints();
        // During construction getHeight() is 0 and every gradient color field is 0. These first
        // shaders therefore span no height and carry transparent colors until setGradientColors
        // replaces them.
        initGradients(0.0f, 1.0f);
    }

    public BackgroundStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
        initGradients(0.0f, 1.0f);

    }

    private String backgroundType = "";

    private Paint shadowPaint1;
    private Paint shadowPaint2;

    private Paint gradientPaint1;
    private Paint gradientPaint2;

    private int gradientStartColor1;
    private int gradientEndColor1;

    private int gradientStartColor2;
    private int gradientEndColor2;

    private Paint normalPaint1;
    private Paint normalPaint2;

    /**
     * 0 is fully transparent in ARGB, so until setNormalColors runs the normal circles add nothing
     * over the white shadow circles.
     */
    private int normalColorStart = 0;
    private int normalColorEnd = 0;

    private float viewWidth;
    private float viewHeight;

    private void initPaints() {
        normalPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint1.setStyle(Paint.Style.FILL);
        normalPaint1.setColor(normalColorStart);

        normalPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint2.setStyle(Paint.Style.FILL);
        normalPaint2.setColor(normalColorEnd);

        shadowPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint1.setShadowLayer(10.5f, 4.0f, 4.0f, Color.LTGRAY);
        // On older hardware-accelerated API levels, shadow layers on shapes are rendered only in
        // software, so the view is switched to a software layer. The second call below repeats
        // this with the other paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint1);
        shadowPaint1.setStyle(Paint.Style.FILL);
        shadowPaint1.setColor(Color.WHITE);

        shadowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A darker gray shadow than the side circles' light gray; this paint is used only for the
        // middle circle.
        shadowPaint2.setShadowLayer(10.5f, 4.0f, 4.0f, 0xff9b9b9b);
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint2);
        shadowPaint2.setStyle(Paint.Style.FILL);
        shadowPaint2.setColor(Color.WHITE);
    }

    private void initGradients(float fromY, float end) {
        gradientPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint1.setStyle(Paint.Style.FILL);
        gradientPaint1.setShader(new LinearGradient(0, fromY * getHeight(), 0, end * getHeight(), gradientStartColor1, gradientEndColor1, Shader.TileMode.MIRROR));

        gradientPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint2.setStyle(Paint.Style.FILL);
        gradientPaint2.setShader(new LinearGradient(0, fromY * getHeight(), 0, end * getHeight(), gradientStartColor2, gradientEndColor2, Shader.TileMode.MIRROR));
    }

    /**
     * The end color comes first in the arguments. It fills the middle circle, and the start color
     * fills both side circles.
     */
    public void setNormalColors(int normalColorEnd, int normalColorStart) {
        backgroundType = TYPE_NORMAL;
        this.normalColorEnd = normalColorEnd;
        this.normalColorStart = normalColorStart;
        normalPaint1.setColor(this.normalColorStart);
        normalPaint2.setColor(this.normalColorEnd);

        invalidate();
    }

    public void setGradientColors(int startColor2, int endColor2, int startColor1, int endColor1, float fromY, float end) {
        backgroundType = TYPE_GRADIENT;
        this.gradientStartColor1 = startColor1;
        this.gradientEndColor1 = endColor1;
        this.gradientStartColor2 = startColor2;
        this.gradientEndColor2 = endColor2;

        // fromY and end are fractions of the current height. With height 500, fromY 0.2 and end
        // 0.8, the gradient runs from y 100 to y 400, and CLAMP holds the start color above that
        // range and the end color below it. Call this after layout, because a height of 0
        // collapses both points to y 0. Pair 1 colors the middle circle and pair 2 the side
        // circles.
        gradientPaint1.setShader(new LinearGradient(0, fromY * getHeight(), 0, end * getHeight(), gradientStartColor1, gradientEndColor1, Shader.TileMode.CLAMP));
        gradientPaint2.setShader(new LinearGradient(0, fromY * getHeight(), 0, end * getHeight(), gradientStartColor2, gradientEndColor2, Shader.TileMode.CLAMP));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The white shadow circles share the centers and radius of the colored circles drawn next,
        // so the colored ones cover them and mainly the shadows show at the edges.
        // ScreenUtil.centerY is the radius of all three.
        canvas.drawCircle(ScreenUtil.leftX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, shadowPaint1);
        canvas.drawCircle(ScreenUtil.rightX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, shadowPaint1);
        canvas.drawCircle(ScreenUtil.centerX, ScreenUtil.middleCircleCenterY, ScreenUtil.centerY, shadowPaint2);

        if (backgroundType.equals(BackgroundStatusView.TYPE_GRADIENT)) {
            // In both branches the side circles are drawn after the middle one, so they cover it
            // where they overlap.
            canvas.drawCircle(ScreenUtil.centerX, ScreenUtil.middleCircleCenterY, ScreenUtil.centerY, gradientPaint1);
            canvas.drawCircle(ScreenUtil.leftX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, gradientPaint2);
            canvas.drawCircle(ScreenUtil.rightX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, gradientPaint2);

        } else {
            canvas.drawCircle(ScreenUtil.centerX, ScreenUtil.middleCircleCenterY, ScreenUtil.centerY, normalPaint2);
            canvas.drawCircle(ScreenUtil.leftX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, normalPaint1);
            canvas.drawCircle(ScreenUtil.rightX, ScreenUtil.sideCircleCenterY, ScreenUtil.centerY, normalPaint1);
        }
        // The children are drawn later by dispatchDraw, so they appear on top of the circles.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }
}
