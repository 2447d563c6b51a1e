/*
 * Builds the language list on a worker thread and stores it in the dialog's languages field.
 * onPostExecute then runs on the main thread and pushes that list into the adapter.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.os.AsyncTask;

class LoadLanguagesTask extends AsyncTask<Void, Void, Void> {

    final ChangeLanguageDialog dialog;

    LoadLanguagesTask(ChangeLanguageDialog changeLanguageDialog) {
        this.dialog = changeLanguageDialog;
    }

    protected Void doInBackground(Void... aVoids) {
        this.dialog.languages = this.dialog.getLanguages();
        return null;
    }

    protected void onPostExecute(Void avoid) {
        super.onPostExecute(avoid);
        this.dialog.adapter.updateLanguages(this.dialog.languages);
    }
}
