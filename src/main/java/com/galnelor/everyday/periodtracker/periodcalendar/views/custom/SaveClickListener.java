/*
 * Runs saveNote for the dialog's negative button, labelled save; saveNote stores the note and
 * closes the panel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.DialogInterface;

class SaveClickListener implements DialogInterface.OnClickListener {
    final NoteOfDayView view;

    SaveClickListener(NoteOfDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        view.saveNote();
    }
}
