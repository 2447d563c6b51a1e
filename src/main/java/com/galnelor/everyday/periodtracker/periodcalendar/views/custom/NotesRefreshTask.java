/*
 * A delayed task posted by TodayView.scrollToDay that reloads the day list from preferences and
 * swaps the note adapter's notes for the given position.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

class NotesRefreshTask implements Runnable {
    final TodayView owner;
    final int position;

    NotesRefreshTask(TodayView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Reloading first picks up notes saved since the last load; position must be a valid index
        // of the reloaded list or get throws.
        owner.dayModels = PreferenceUtil.getDayPeriods(owner.context);
        owner.noteAdapter.setNotes(owner.dayModels.get(position).getNoteModels());
    }
}
