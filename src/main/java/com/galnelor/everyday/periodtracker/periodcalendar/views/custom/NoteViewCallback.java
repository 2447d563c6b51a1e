/*
 * Runs when the interstitial step started by NoteOfDayView.hide() finishes. It slides the panel
 * out over 500 ms, using the screen height, and passes the end of the animation to
 * CloseAnimatorListener, which reaches the panel through this callback's view field.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdCallback;

class NoteViewCallback implements AdCallback {
    final NoteOfDayView view;

    NoteViewCallback(NoteOfDayView view) {
        this.view = view;
    }

    @Override
    public void onFinished() {
        SlideAnimations.slideHorizontalIn(view, ScreenUtil.getScreenHeight(view.context), 500, new CloseAnimatorListener(this));
    }
}
