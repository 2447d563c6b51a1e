/*
 * Carries one message made of a command string plus an optional note type and position, with no
 * setters after construction. The public constants supply the command values. Each constructor
 * sets the command and only the extras it takes, leaving the others at their defaults.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

public class EventBusEntity {
    private String command;
    /**
     * Stays 0 when the one-argument or the command-and-type constructor is used, so an explicit
     * position 0 looks the same as no position.
     */
    private int mPosition;
    /**
     * Null unless a constructor that takes a note type was used.
     */
    private String mTypeNote;

    /**
     * A command is identified by its string value, so any new constant needs a value different
     * from all of these.
     */
    public static final String CHANGE_STATUS_REMINDER = "change_satus_reminder";
    public static final String ON_OPEN_VIEW_NOTE_TEXT = "on_open_view_note_text";
    public static final String ON_OPEN_VIEW_NOTE_OF_DAY = "on_open_view_note_of_day";
    public static final String ON_OPEN_VIEW_PROFILE = "on_open_view_profile";
    public static final String ON_OPEN_VIEW_CALENDAR = "on_open_view_calendar";
    public static final String ON_RETURN_LOCATION = "on_return_location";
    public static final String ON_CLOSE_NOTE_CALENDAR_VIEW = "on_close_note_calender_view";
    public static final String ON_RELOAD_IMPORT = "on_reload_import";
    public static final String CLOSE_NOTE_OF_DAY_VIEW = "close_note_of_day_view";
    public static final String SAVE_NEW_TIME_REMINDER = "sace_new_tme_reminder";
    public static final String ON_TAKE_A_PHOTO = "on_take_a_photo";
    public static final String ON_SELECT_FROM_GALLERY = "on_select_from_gallery";
    public static final String ON_OPEN_EDIT_PERIOD_DATES = "on_open_edit_period_dates";
    public static final String ON_CLOSE_EDIT_PERIOD_DATES = "on_close_edit_period_dates";
    public static final String CLOSE_DIALOG_MESSAGER_WORRY = "close_dailog_messager_worry";
    public static final String CLOSE_DIALOG_THANK_IMPORT = "close_dialog_thank_import";
    public static final String ON_OPEN_VIEW_TODAY = "on_open_view_tơday";
    public static final String CHANGE_DATA_PROFILE = "change_data_profile";
    public static final String ON_CHANGE_DATE_PERIOD = "on_change_date_period";
    public static final String ON_CLOSE_VIEW_INFORMATION_APP = "on_close_view_information_app";
    public static final String ON_CLOSE_CHANGE_PASSWORD_HAS_NOT_PASSWORD = "on_close_change_password_has_not_password";

    /**
     * Leaves the position at 0 and the note type null.
     */
    public EventBusEntity(String command) {
        this.command = command;
    }

    public EventBusEntity(String command, int position) {
        this.command = command;
        mPosition = position;
    }

    public EventBusEntity(String command, String typeNote) {
        this.command = command;
        mTypeNote = typeNote;
    }

    /**
     * The only constructor that sets both extras.
     */
    public EventBusEntity(String command, String typeNote, int position) {
        this.command = command;
        mTypeNote = typeNote;
        mPosition = position;
    }

    public String getCommand() {
        return command;
    }

    public String getTypeNote() {
        return mTypeNote;
    }

    public int getPosition() {
        return mPosition;
    }
}
