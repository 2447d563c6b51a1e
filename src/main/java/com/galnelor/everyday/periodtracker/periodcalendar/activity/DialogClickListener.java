/*
 * Handles dialog button clicks for MainActivity. Only the positive button acts, by calling
 * checkCameraAndStoragePermission; negative, neutral and any other button value fall through the
 * switch and do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    DialogClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkCameraAndStoragePermission();
                break;
        }
    }
}
