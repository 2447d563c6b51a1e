package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the exit view visible as its fade-in starts, so the fade is seen.
 */
class ExitAppViewShowListener extends ShowOnStartListener {
    ExitAppViewShowListener(ExitAppView exitAppView) {
        super(exitAppView);
    }
}
