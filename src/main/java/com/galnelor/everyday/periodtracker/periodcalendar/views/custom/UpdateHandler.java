/*
 * Handles number picker messages on the looper of the thread that creates it. Message 2 reports a
 * picked-index change, with arg1 and arg2 as built in ScrollHandler, and message 3 requests a
 * layout pass. Other codes are ignored.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final NumberPickerView picker;

    UpdateHandler(NumberPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2: {
                picker.onPickedIndexChanged(msg.arg1, msg.arg2, msg.obj);
                break;
            }
            case 3: {
                picker.requestLayout();
                break;
            }
        }
    }
}
