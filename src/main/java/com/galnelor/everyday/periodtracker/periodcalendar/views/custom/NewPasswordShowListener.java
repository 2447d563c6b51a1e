package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Shows newPasswordLayout as its slide-in starts, so the new-code step takes the next digits.
 */
class NewPasswordShowListener extends ShowOnStartListener {
    NewPasswordShowListener(ChangePasswordView view) {
        super(view.newPasswordLayout);
    }
}
