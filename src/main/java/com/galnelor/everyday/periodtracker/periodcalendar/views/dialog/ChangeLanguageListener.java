/*
 * Passes the adapter's selection callback on to the dialog: it gives the chosen code to the
 * dialog's listener first and then dismisses the dialog.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import com.galnelor.everyday.periodtracker.periodcalendar.adapter.OnLanguageSelectedListener;

class ChangeLanguageListener implements OnLanguageSelectedListener {

    final ChangeLanguageDialog dialog;

    ChangeLanguageListener(ChangeLanguageDialog changeLanguageDialog) {
        this.dialog = changeLanguageDialog;
    }

    @Override
    public void onLanguageSelected(String lang) {
        this.dialog.listener.onLanguageSelected(lang);
        this.dialog.dismiss();
    }
}
