package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the access-code panel visible as its slide-in starts.
 */
class AccessCodeShowListener extends ShowOnStartListener {
    AccessCodeShowListener(AccessCodeView accessCodeView) {
        super(accessCodeView);
    }
}
