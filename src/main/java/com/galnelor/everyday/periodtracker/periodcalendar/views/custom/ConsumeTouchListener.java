/*
 * Returns true for every touch, so the view it is set on consumes all its events and none fall
 * through to its parent's touch handling.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final ExitAppView exitAppView;

    ConsumeTouchListener(ExitAppView exitAppView) {
        this.exitAppView = exitAppView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
