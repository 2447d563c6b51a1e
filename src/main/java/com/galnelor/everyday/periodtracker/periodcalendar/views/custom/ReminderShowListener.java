package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the reminder panel visible when its slide-in starts, so the slide is seen.
 */
class ReminderShowListener extends ShowOnStartListener {
    ReminderShowListener(ReminderView reminderView) {
        super(reminderView);
    }
}
