package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.view.View;

/**
 * The listener of slideInWithFade: shows the view as the slide starts.
 */
final class SlideInEndListener extends ShowOnStartListener {
    SlideInEndListener(View view) {
        super(view);
    }
}
