package com.galnelor.everyday.periodtracker.periodcalendar.model;

/**
 * One choice of the language dialog: its shown name, its locale code and whether it is the
 * stored one.
 */
public class LanguageModel {
    private String languageName;
    private String languageCode;
    private boolean status;

    public LanguageModel(String languageName, String languageCode, boolean status) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.status = status;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean getStatus() {
        return status;
    }
}
