/*
 * Shows the password keypad in MainActivity's loginLayout, but only when secure access is on and
 * the stored password is not empty; otherwise it does nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.PasswordKeypadView;

class AddPasswordKeypadRunnable implements Runnable {
    private final MainActivity activity;

    AddPasswordKeypadRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        if (PreferenceUtil.isSecureAccess(activity) && !PreferenceUtil.getPassword(activity).equals("")) {
            PasswordKeypadView passwordView = new PasswordKeypadView(activity);
            // The empty-layout check stops repeated runs from stacking keypads; if loginLayout
            // already has a child, the new view is never attached.
            if (activity.loginLayout.getChildCount() == 0) {
                activity.loginLayout.addView(passwordView);
            }
        }
    }


}
