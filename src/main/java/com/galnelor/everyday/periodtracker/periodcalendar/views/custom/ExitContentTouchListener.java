package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Action 1 is MotionEvent.ACTION_UP, so the view hides on release. Returning true for ACTION_DOWN
 * is what makes the later ACTION_UP arrive here.
 */
class ExitContentTouchListener implements View.OnTouchListener {

    final ExitAppView exitAppView;

    ExitContentTouchListener(ExitAppView exitAppView) {
        this.exitAppView = exitAppView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            exitAppView.hideWithAnimation();
        }
        return true;
    }
}
