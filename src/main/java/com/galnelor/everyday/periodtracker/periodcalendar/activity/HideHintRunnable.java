/*
 * Delayed step that ShowHintAnimatorListener posts 3000 ms after the hint appears. It calls
 * hideImportCard only if cantImportCard is still visible, so a card hidden in the meantime is left
 * alone.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.view.View;

class HideHintRunnable implements Runnable {
    private final ShowHintAnimatorListener listener;

    HideHintRunnable(ShowHintAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.cantImportCard.getVisibility() == View.VISIBLE) {
            listener.activity.hideImportCard();
        }
    }
}
