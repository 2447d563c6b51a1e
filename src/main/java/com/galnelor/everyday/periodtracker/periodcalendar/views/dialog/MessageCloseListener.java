/*
 * Handles the OK button of MessageDialog. It posts a close event on the default EventBus and then
 * dismisses the dialog. Cancelling with the back key bypasses this listener, so no event is posted
 * in that case.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class MessageCloseListener implements View.OnClickListener {

    final MessageDialog dialog;

    MessageCloseListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    public void onClick(View view) {
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CLOSE_DIALOG_MESSAGER_WORRY));
        this.dialog.dismiss();
    }
}
