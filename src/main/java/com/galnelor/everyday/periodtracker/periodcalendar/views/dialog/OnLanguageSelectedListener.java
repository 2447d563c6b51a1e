/*
 * Callback that receives the language code chosen in ChangeLanguageDialog, such as "en" or "vi".
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

public interface OnLanguageSelectedListener {
    void onLanguageSelected(String lang);
}
