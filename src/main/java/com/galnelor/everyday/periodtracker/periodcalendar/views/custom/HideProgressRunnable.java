/*
 * Hides the note panel's overlay and spinner. ShowAnimatorListener posts it 600 ms after the
 * opening slide ends, and back cannot close the panel until then.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final ShowAnimatorListener listener;

    HideProgressRunnable(ShowAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.noteView.background.setVisibility(View.GONE);
        listener.noteView.loadingProgress.setVisibility(View.GONE);
    }
}
