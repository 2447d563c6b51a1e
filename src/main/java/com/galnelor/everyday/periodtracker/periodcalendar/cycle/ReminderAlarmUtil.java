/*
 * Schedules and cancels daily repeating broadcasts to AlarmReciever, one per action string, at the
 * HH:mm time saved in PreferenceUtil. setAlarm reads the stored time, picks today or tomorrow for
 * the first trigger and registers an inexact repeat once a day. cancelAlarm builds a matching
 * PendingIntent to remove the alarm. Both use the static requestCode, so it must hold the same
 * value when an alarm is set and when it is cancelled.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReminderAlarmUtil {
    /**
     * Shared by every action; because the intent action is part of the match, different actions
     * still get separate alarms under one code.
     */
    public static int requestCode;

    private static Calendar parseTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date date = null;
        try {
            // Only the hour and minute are read from the parsed date; its date part is dropped.
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The time is placed on today's date with seconds zeroed; milliseconds keep their current
        // value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
        calendar.set(Calendar.MINUTE, date.getMinutes());
        calendar.set(Calendar.SECOND, 0);

        return calendar;
    }

    public static void setRequestCode(int requestCode) {
        ReminderAlarmUtil.requestCode = requestCode;
    }

    public static void cancelAlarm(Context context, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, AlarmReciever.class);
        // The action is part of the PendingIntent's identity, so it must match the one setAlarm set.
        myIntent.setAction(action);
        // Flags 0 with the same code, action and target class give the PendingIntent that setAlarm
        // registered, so the cancel hits that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, myIntent, 0);
        manager.cancel(pendingIntent);
    }

    public static void setAlarm(Context context, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Reads the stored time for this action, or the 08:00 default if none was saved.
        Calendar calendar = parseTime(PreferenceUtil.getReminderDate(context, action));

        Intent myIntent = new Intent(context, AlarmReciever.class);
        myIntent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, myIntent, 0);

        Calendar calendarSet = Calendar.getInstance();
        calendarSet.setTimeInMillis(System.currentTimeMillis());

        // reminder time already passed today: start tomorrow
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > calendar.get(Calendar.HOUR_OF_DAY)) {
            // Example: at 21:30 with a reminder at 20:00, 21 > 20, so the first trigger moves to
            // tomorrow at 20:00.
            calendarSet.add(Calendar.DAY_OF_YEAR, 1);
        } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY) &&
                Calendar.getInstance().get(Calendar.MINUTE) > calendar.get(Calendar.MINUTE)) {
            // Same hour but a later minute, for example 08:15 against 08:00, also moves to
            // tomorrow; an equal minute stays today.
            calendarSet.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Hour and minute are set after the day shift, so the date moves first and the reminder
        // time lands on that date.
        calendarSet.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendarSet.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        // Inexact repeating lets the system shift each delivery.
        calendarSet.set(Calendar.SECOND, 0);

        // interval day
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendarSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
