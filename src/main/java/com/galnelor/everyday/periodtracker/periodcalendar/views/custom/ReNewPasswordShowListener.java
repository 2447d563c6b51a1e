package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Shows reNewPasswordLayout as its slide-in starts, so the re-entry step takes the next digits.
 */
class ReNewPasswordShowListener extends ShowOnStartListener {
    ReNewPasswordShowListener(ChangePasswordView view) {
        super(view.reNewPasswordLayout);
    }
}
