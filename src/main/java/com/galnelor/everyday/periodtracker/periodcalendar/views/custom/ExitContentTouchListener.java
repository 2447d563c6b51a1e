package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * The view hides on release. Returning true for ACTION_DOWN is what makes the later ACTION_UP
 * arrive here.
 */
class ExitContentTouchListener implements View.OnTouchListener {

    final ExitAppView exitAppView;

    ExitContentTouchListener(ExitAppView exitAppView) {
        this.exitAppView = exitAppView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            exitAppView.hideWithAnimation();
        }
        return true;
    }
}
