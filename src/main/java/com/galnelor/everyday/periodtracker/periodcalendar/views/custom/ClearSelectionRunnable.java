/*
 * Unselects all four dots for the old password and empties the typed old password, so the entry
 * starts over.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

class ClearSelectionRunnable implements Runnable {

    final ChangePasswordView view;

    ClearSelectionRunnable(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.oldPasswordDot1.setSelected(false);
        view.oldPasswordDot2.setSelected(false);
        view.oldPasswordDot3.setSelected(false);
        view.oldPasswordDot4.setSelected(false);

        // Emptied together with the dots, so the shown dots match the stored input length.
        view.oldPasswordInput = "";
    }
}
