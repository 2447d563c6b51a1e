/*
 * Loads one day's data for the note panel. In the background it resolves the day index through
 * CycleDayBuilder and collects the open note kinds; then, on the main thread, it shows the date
 * and builds the list.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.os.AsyncTask;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;

class LoadDataTask extends AsyncTask<Void, Void, Void> {
    final ShowAnimatorListener animationListener;

    LoadDataTask(ShowAnimatorListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // selectDay runs before onPostExecute, which formats CycleDayBuilder.calendar for the
        // title.
        animationListener.noteView.selectDay();
        animationListener.noteView.loadOpenKinds();
        return null;
    }

    @Override

    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        animationListener.noteView.dateText.setText(animationListener.noteView.monthDayFormat.format(CycleDayBuilder.calendar.getTime()));
        // setupRecyclerView uses openKindNotes filled above and touches views, so it runs here on
        // the main thread.
        animationListener.noteView.setupRecyclerView();
    }
}
