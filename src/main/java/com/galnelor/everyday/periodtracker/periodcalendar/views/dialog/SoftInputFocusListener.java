/*
 * When the name field in NameImportDialog gains focus, switches the dialog window so the soft
 * keyboard is always shown. Losing focus changes nothing, so the mode stays set after that.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {

    final NameImportDialog dialog;

    SoftInputFocusListener(NameImportDialog nameImportDialog) {
        this.dialog = nameImportDialog;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
