/*
 * Runnable that PasswordKeypadView posts 500 ms after a wrong password, to unlight all four dots
 * and empty the typed input.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

class PasswordClearRunnable implements Runnable {
    final PasswordKeypadView view;

    PasswordClearRunnable(PasswordKeypadView passwordKeypadView) {
        this.view = passwordKeypadView;
    }

    @Override
    public void run() {
        this.view.passwordDot1.setSelected(false);
        this.view.passwordDot2.setSelected(false);
        this.view.passwordDot3.setSelected(false);
        this.view.passwordDot4.setSelected(false);
        // This leaves the same state as PasswordKeypadView.reset; the fail text stays as it is.
        this.view.input = "";
    }
}
