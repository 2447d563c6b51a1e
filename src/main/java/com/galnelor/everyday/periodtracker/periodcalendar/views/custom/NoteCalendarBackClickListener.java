/*
 * Click listener that sends NoteCalendarView back to its note list by calling showNoteList.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

class NoteCalendarBackClickListener implements View.OnClickListener {
    final NoteCalendarView view;

    NoteCalendarBackClickListener(NoteCalendarView noteCalendarView) {
        this.view = noteCalendarView;
    }

    @Override
    public void onClick(View view) {
        this.view.showNoteList();
    }
}
