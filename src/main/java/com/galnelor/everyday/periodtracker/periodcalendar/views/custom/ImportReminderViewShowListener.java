package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Shows the import reminder view when its animation starts.
 */
class ImportReminderViewShowListener extends ShowOnStartListener {
    ImportReminderViewShowListener(ImportReminderView importReminderView) {
        super(importReminderView);
    }
}
