/*
 * Dismisses the progress dialog that ImportDataTask stored in slot 0 of its shared array.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

class DismissDialogRunnable implements Runnable {

    final ImportDataTask task;

    DismissDialogRunnable(ImportDataTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialogs[0].dismiss();
    }
}
