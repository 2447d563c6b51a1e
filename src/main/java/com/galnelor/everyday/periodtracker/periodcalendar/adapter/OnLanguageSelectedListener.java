/*
 * Callback that receives the code of the language picked in LanguageAdapter's list.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

public interface OnLanguageSelectedListener {
    void onLanguageSelected(String languageCode);
}
