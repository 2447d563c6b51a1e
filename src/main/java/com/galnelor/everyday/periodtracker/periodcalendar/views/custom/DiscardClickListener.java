/*
 * Handles the dialog's positive button, labelled cancel. It writes the panel's day list back to
 * storage, posts a reload event for the day, removes the day's done-note index when the day has no
 * notes, and closes the panel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.DialogInterface;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class DiscardClickListener implements DialogInterface.OnClickListener {
    final NoteOfDayView view;

    DiscardClickListener(NoteOfDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // view.days is the list read in setupRecyclerView, not the edit field's text, so any text
        // typed since opening is not stored.
        PreferenceUtil.setDayPeriods(view.context, view.days);
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_RELOAD_IMPORT, view.dayPosition));
        // A size of 0 means the day has no notes left.
        if (view.days.get(view.dayPosition).getNoteModels().size() == 0) {
            CycleDayBuilder.removeDoneNoteIndex(view.context, view.dayPosition);
        }
        view.hide();
    }
}
