/*
 * Runs 3000 ms after DelayedHideAnimatorListener's animation ends. It calls hideNoteCard only
 * while noteCard is still VISIBLE, so a card already hidden in the meantime is not hidden twice.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.view.View;

class HideViewIfVisibleRunnable implements Runnable {
    private final DelayedHideAnimatorListener listener;

    HideViewIfVisibleRunnable(DelayedHideAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.noteCard.getVisibility() == View.VISIBLE) {
            listener.activity.hideNoteCard();
        }
    }
}
