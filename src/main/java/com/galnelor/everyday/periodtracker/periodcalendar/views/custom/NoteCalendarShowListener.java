package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the note calendar view visible when its slide-in starts, so the slide is seen.
 */
class NoteCalendarShowListener extends ShowOnStartListener {
    NoteCalendarShowListener(NoteCalendarView noteCalendarView) {
        super(noteCalendarView);
    }
}
