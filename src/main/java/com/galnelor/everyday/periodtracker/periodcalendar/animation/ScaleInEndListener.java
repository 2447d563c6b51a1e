package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.view.View;

/**
 * The listener of scaleYIn: shows the view as the scale starts.
 */
final class ScaleInEndListener extends ShowOnStartListener {
    ScaleInEndListener(View view) {
        super(view);
    }
}
