/*
 * Click listener that closes NoteCalendarView through its hideWithAnimation method.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

class NoteCalendarCloseClickListener implements View.OnClickListener {
    final NoteCalendarView view;

    NoteCalendarCloseClickListener(NoteCalendarView noteCalendarView) {
        this.view = noteCalendarView;
    }

    @Override
    public void onClick(View view) {
        this.view.hideWithAnimation();
    }
}
