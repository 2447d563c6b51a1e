/*
 * Stores every user setting and record list in one private SharedPreferences file, which each
 * method opens again by name. Setters write through apply(), which updates the in-memory values at
 * once and writes them to disk in the background. Scalar values use fixed keys, and each getter
 * supplies its own default. List data is kept as one Gson JSON string per key and rebuilt with the
 * matching TypeToken subclass. Reminder keys add an action string to a prefix, so one pair of
 * methods serves any number of reminders.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.MapModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class PreferenceUtil {
    // get period length
    public static int getPeriodLength(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // Returns 5 until setPeriodLength has stored a value; neither method checks the range.
        return sharedPreferences.getInt("period_length", 5);
    }

    // set period length
    public static void setPeriodLength(Context context, int length) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("period_length", length);
        // apply() updates the in-memory map before returning, so a getter called right after this
        // already sees the new length.
        editor.apply();
    }

    //set name user
    public static void setUserName(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites any earlier name; no check is made for empty or null input.
        editor.putString("name_user", name);
        editor.apply();
    }

    public static String getUserName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // An empty string, not null, marks a name that was never set.
        return sharedPreferences.getString("name_user", "");
    }

    // set first import date
    public static void setFirstImportDate(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored as the caller's text; no date format is checked here.
        editor.putString("first_import_period_date", date);
        editor.apply();
    }

    public static String getFirstImportDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // Returns an empty string until setFirstImportDate has run.
        return sharedPreferences.getString("first_import_period_date", "");
    }

    // set Reminder Date
    public static void setReminderDate(Context context, String action, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is the prefix joined directly to the action: action "A" gives key
        // "date_reminderA". With no separator, two actions must still differ after they are
        // joined.
        editor.putString("date_reminder" + action, date);
        editor.apply();
    }

    // get Reminder Date
    public static String getReminderDate(Context context, String action) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        String defaultTime = "08:00";
        // Unset reminders fall back to 08:00 in HH:mm form, the form ReminderAlarmUtil.parseTime
        // reads.
        return sharedPreferences.getString("date_reminder" + action, defaultTime);
    }

    // set Reminder status
    public static void setReminderStatus(Context context, String action, boolean status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Uses a different prefix from the time key, so a reminder's time and its on/off state for
        // one action are stored under separate keys.
        editor.putBoolean("status_remind" + action, status);
        editor.apply();
    }


    // get Reminder status
    public static Boolean getReminderStatus(Context context, String action) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // A reminder counts as enabled until it is switched off explicitly.
        return sharedPreferences.getBoolean("status_remind" + action, true);
    }

    //set Day Period
    public static void setDayPeriods(Context context, ArrayList<DayModel> dayModels) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // convert arraylist -> json string
        String jsonString = new Gson().toJson(dayModels);
        // Each call replaces the whole stored JSON; nothing is merged with earlier entries.
        editor.putString("day_period", jsonString);
        editor.apply();
    }

    //get Day Period
    public static ArrayList<DayModel> getDayPeriods(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // convert json string -> array list
        String jsonString = sharedPreferences.getString("day_period", null);
        ArrayList<DayModel> dayModels;

        if (jsonString != null) {
            // The TypeToken subclass keeps the element type, which a plain ArrayList.class would
            // lose, so elements come back as DayModel and not as generic maps.
            Type type = new DayListToken().getType();
            dayModels = new Gson().fromJson(jsonString, type);
        } else {
            // A new list on every call; changes to it stay unsaved until it is passed back to
            // setDayPeriods.
            dayModels = new ArrayList<>();
        }
        return dayModels;
    }

    // set first launch
    public static void setFirstLaunch(Context context, boolean status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Usually written false once; isFirstLaunch reads true until then.
        editor.putBoolean("the_first_launch", status);
        editor.apply();
    }

    // get first launch
    public static Boolean isFirstLaunch(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // Defaults to true, so a fresh install counts as a first launch.
        return sharedPreferences.getBoolean("the_first_launch", true);
    }

    //get cycle length
    public static int getCycleLength(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // Returns 28 until setCycleLength stores a value; nothing ties it to the period length.
        return sharedPreferences.getInt("cycle_length", 28);
    }

    //set cycle length
    public static void setCycleLength(Context context, int length) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored without a range check, the same as the period length.
        editor.putInt("cycle_length", length);
        editor.apply();
    }

    //set language
    public static void setLanguage(Context context, String language) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Once saved, this overrides the locale default in getLanguage.
        editor.putString("my_lang", language);
        editor.apply();
    }

    //get language
    public static String getLanguage(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // The fallback is read on every call from the current default locale, so until a language
        // is saved the result follows locale changes.
        String defaultLang = Locale.getDefault().getLanguage();

        // A saved value wins over the locale, even if the saved value is an empty string.
        return sharedPreferences.getString("my_lang", defaultLang);
    }

    // set password
    public static void setPassword(Context context, String pw) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored exactly as given, overwriting any earlier value.
        editor.putString("password", pw);
        editor.apply();
    }

    // get password
    public static String getPassword(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // An empty string is returned when nothing has been stored.
        return sharedPreferences.getString("password", "");
    }

    // set secure access
    public static void setSecureAccess(Context context, boolean status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("secure_access", status);
        // Paired with isSecureAccess, which reads the same key.
        editor.apply();
    }

    // get secure access
    public static Boolean isSecureAccess(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // Off unless it has been enabled explicitly.
        return sharedPreferences.getBoolean("secure_access", false);
    }

    //set year of birth
    public static void setYearOfBirth(Context context, int year) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored without a range check.
        editor.putInt("year_of_birth", year);
        editor.apply();
    }

    //get year of birth
    public static int getYearOfBirth(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // -1 marks a year of birth never set, so callers must check for it before any age
        // arithmetic.
        return sharedPreferences.getInt("year_of_birth", -1);
    }

    //set last period date
    public static void setLastPeriodDate(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored as the caller's text, with no format check.
        editor.putString("last_period_date", date);
        editor.apply();
    }

    //get last period date
    public static String getLastPeriodDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // An empty string means no last period date has been saved.
        return sharedPreferences.getString("last_period_date", "");
    }

    //set kind note model
    public static void setKindNoteModels(Context context, ArrayList<KindNoteModel> kindNoteModels) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Serialized the same way as day periods, replacing the whole stored list.
        String jsonString = new Gson().toJson(kindNoteModels);
        editor.putString("kind_note_model", jsonString);
        editor.apply();
    }

    //get kind note model
    public static ArrayList<KindNoteModel> getKindNoteModels(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // A null default marks a list never saved, which is turned into an empty list below.
        String jsonString = sharedPreferences.getString("kind_note_model", null);
        ArrayList<KindNoteModel> kindNoteModels;

        if (jsonString != null) {
            Type type = new KindNoteListToken().getType();
            // KindNoteListToken supplies the element type KindNoteModel for Gson.
            kindNoteModels = new Gson().fromJson(jsonString, type);
        } else {
            kindNoteModels = new ArrayList<>();
        }
        return kindNoteModels;
    }

    //set done note model
    public static void setDoneNoteModels(Context context, ArrayList<DoneNoteModel> doneNoteModels) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Replaces the whole done-note list; saving an empty list stores [].
        String jsonString = new Gson().toJson(doneNoteModels);
        editor.putString("done_note_model", jsonString);
        editor.apply();
    }

    //get done note model
    public static ArrayList<DoneNoteModel> getDoneNoteModels(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // A null default separates a list never saved from a saved empty one.
        String jsonString = sharedPreferences.getString("done_note_model", null);
        ArrayList<DoneNoteModel> doneNoteModels;

        if (jsonString != null) {
            Type type = new DoneNoteListToken().getType();
            // DoneNoteListToken supplies the element type DoneNoteModel for Gson.
            doneNoteModels = new Gson().fromJson(jsonString, type);
        } else {
            doneNoteModels = new ArrayList<>();
        }
        return doneNoteModels;
    }

    //set map model
    public static void setMapModels(Context context, ArrayList<MapModel> mapModels) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Replaces the whole map-model list under its own key.
        String jsonString = new Gson().toJson(mapModels);
        editor.putString("map_model", jsonString);
        editor.apply();
    }

    //get map model
    public static ArrayList<MapModel> getMapModels(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // A missing key gives a fresh empty list below.
        String jsonString = sharedPreferences.getString("map_model", null);
        ArrayList<MapModel> mapModels;

        if (jsonString != null) {
            Type type = new MapListToken().getType();
            // MapListToken supplies the element type MapModel for Gson.
            mapModels = new Gson().fromJson(jsonString, type);
        } else {
            mapModels = new ArrayList<>();
        }
        return mapModels;
    }

    public static void setFirstCycleModels(Context context, ArrayList<TheFirstCycleModel> theFirstCycleModels) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Saved in the list's current order; nothing here sorts by start date.
        String jsonString = new Gson().toJson(theFirstCycleModels);
        editor.putString("the_first_cycle", jsonString);
        editor.apply();
    }


    public static ArrayList<TheFirstCycleModel> getFirstCycleModels(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);

        // A null default separates a cycle list never saved from a saved empty one.
        String jsonString = sharedPreferences.getString("the_first_cycle", null);
        ArrayList<TheFirstCycleModel> theFirstCycleModels;

        if (jsonString != null) {
            Type type = new CycleListToken().getType();
            // Cycles come back in stored order; CycleSortUtil.sortCycles can put them in
            // start-date order.
            theFirstCycleModels = new Gson().fromJson(jsonString, type);
        } else {
            theFirstCycleModels = new ArrayList<>();
        }
        return theFirstCycleModels;
    }

    //set note done position
    public static void setDoneNotePosition(Context context, String donePosition) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Positions are kept as a single string, in whatever encoding the caller uses.
        editor.putString("list_position_done_note", donePosition);
        editor.apply();
    }

    //get note done position
    public static String getDoneNotePosition(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // An empty string means no position has been saved.
        return sharedPreferences.getString("list_position_done_note", "");
    }

    //set rate app
    public static void setRateApp(Context context, boolean rated) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Paired with isRateApp, which reads the same key.
        editor.putBoolean("rate_app", rated);
        editor.apply();
    }

    //get rate app
    public static Boolean isRateApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // Defaults to false until setRateApp(true) runs.
        return sharedPreferences.getBoolean("rate_app", false);
    }

    public static boolean isPremiumUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        // Defaults to false, so the flag is only on after setPremiumUser(true) has run.
        return sharedPreferences.getBoolean("premium_user", false);
    }

    public static void setPremiumUser(Context context, boolean isPremiumUser) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.galnelor.everyday.periodtracker.periodcalendar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites the flag either way; clearing it takes a call with false.
        editor.putBoolean("premium_user", isPremiumUser);
        editor.apply();
    }
}
