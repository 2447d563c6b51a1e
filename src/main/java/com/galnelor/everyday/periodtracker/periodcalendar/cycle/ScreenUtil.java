/*
 * Reads the default display size and keeps derived layout coordinates in static fields.
 * initScreenMetrics must run before anything reads those fields; until then all of them are 0.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * Half the screen width, written by initScreenMetrics.
     */
    public static float centerX;
    public static float centerY;
    public static float leftX;
    public static float rightX;
    public static float middleCircleCenterY;
    public static float sideCircleCenterY;

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Example for a 1080x1920 screen: centerX 540, centerY 960, leftX 324, rightX 756,
     * middleCircleCenterY 1536, sideCircleCenterY 576 + sqrt(921600 - 46656) ≈ 1511.4. Integer
     * division truncates before the float store.
     */
    public static void initScreenMetrics(Context context) {
        int h = getScreenHeight(context);
        int w = getScreenWidth(context);
        centerY = h / 2;
        centerX = w / 2;
        // leftX and rightX sit one fifth of the width either side of the centre.
        leftX = w / 2 - w / 5;
        rightX = w / 2 + w / 5;
        // The middle circle's centre is 30% of the height below the screen centre.
        middleCircleCenterY = centerY + h * 3 / 10;
        // The square root needs h*h/4 to be at least w*w/25, so the width can be at most 2.5 times
        // the height; beyond that it yields NaN.
        sideCircleCenterY = (float) (h * 3 / 10 + Math.sqrt((h * h * 1.0) / 4 - w * w / 25.0));
    }
}
