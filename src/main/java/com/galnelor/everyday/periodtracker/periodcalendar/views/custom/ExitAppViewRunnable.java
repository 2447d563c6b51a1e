/*
 * Runnable that slides ExitAppView's contentLayout in with a fade over 300, using the layout's
 * measured height as the slide distance.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;

class ExitAppViewRunnable implements Runnable {
    final ExitAppView view;

    ExitAppViewRunnable(ExitAppView exitAppView) {
        this.view = exitAppView;
    }

    @Override
    public void run() {
        // Needs a measure pass first; before one, getMeasuredHeight returns 0.
        SlideAnimations.slideInWithFade(this.view.contentLayout, this.view.contentLayout.getMeasuredHeight(), 300);
    }
}
