/*
 * Passes the language chosen in ChangeLanguageDialog to ProfileView.setLocale, which either shows
 * a toast for the current language or saves the new one and restarts from the splash screen.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.OnLanguageSelectedListener;

class LocaleSelectListener implements OnLanguageSelectedListener {
    final ProfileView profileView;

    LocaleSelectListener(ProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public void onLanguageSelected(String locale) {
        profileView.setLocale(locale);
    }
}
