/*
 * Loads cycle day models and notes for IntroduceActivity off the UI thread while a progress dialog
 * is shown. onPreExecute shows the dialog. doInBackground hands off to loadData, which runs
 * CycleDayBuilder.buildDayModels and then NoteDataLoader.loadNotes. onPostExecute hands off to
 * onLoadFinished, which dismisses the dialog and posts a DelayedDialogRunnable 200 ms later.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.NoteDataLoader;

class IntroduceLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Read by DelayedDialogRunnable to show its dialog on this activity.
     */
    final IntroduceActivity activity;
    /**
     * Created in onPreExecute, which always runs before onLoadFinished dismisses it.
     */
    private ProgressDialog progressDialog;

    IntroduceLoadTask(IntroduceActivity activity) {
        this.activity = activity;
    }

    protected Void loadData(Void... params) {
        CycleDayBuilder.buildDayModels(activity);
        NoteDataLoader.loadNotes(activity);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    protected void onLoadFinished(Void data) {
        super.onPostExecute(data);
        progressDialog.dismiss();
        new Handler().postDelayed(new DelayedDialogRunnable(this), 200L);
    }

    @Override
    protected Void doInBackground(Void[] objects) {
        return loadData(objects);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onLoadFinished(aVoid);
    }
}
