/*
 * Shows a ThankImportDialog on the load task's activity. IntroduceLoadTask posts this 200 ms after
 * loading finishes and its progress dialog is dismissed.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.ThankImportDialog;

class DelayedDialogRunnable implements Runnable {
    private final IntroduceLoadTask loadTask;

    DelayedDialogRunnable(IntroduceLoadTask task) {
        this.loadTask = task;
    }

    @Override
    public void run() {
        new ThankImportDialog(loadTask.activity).show();
    }
}
