/*
 * Handles the OK button of ThankImportDialog. It posts CLOSE_DIALOG_THANK_IMPORT on the default
 * EventBus and then dismisses the dialog. Since the dialog cannot be cancelled, every close goes
 * through this path.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class ThankImportCloseListener implements View.OnClickListener {

    final ThankImportDialog dialog;

    ThankImportCloseListener(ThankImportDialog thankImportDialog) {
        this.dialog = thankImportDialog;
    }

    public void onClick(View view) {
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CLOSE_DIALOG_THANK_IMPORT));
        this.dialog.dismiss();
    }
}
