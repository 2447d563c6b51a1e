package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.view.View;

class SoftInputFocusListener implements View.OnFocusChangeListener {

    final NameImportDialog dialog;

    SoftInputFocusListener(NameImportDialog nameImportDialog) {
        this.dialog = nameImportDialog;
    }

    /**
     * Acts only on gaining focus; losing focus leaves the current soft input mode as it was.
     */
    public void onFocusChange(View view, boolean b) {
        if (b) {
            this.dialog.getWindow().setSoftInputMode(5);
        }
    }
}
