/*
 * Turns an alarm broadcast into a notification. onReceive passes the intent's action to
 * showReminder, which matches it against six reminder-type constants. Each type gets a message and
 * a fixed notification id. Four of the types decide whether to show by reading a day entry from
 * PreferenceUtil's list, at an index from CycleDayBuilder.toDayIndex for today. A shown
 * notification opens SplashViewActivity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.activity.SplashViewActivity;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AlarmReciever extends BroadcastReceiver {
    public static String typeReminderPeriodInFewDay = "type_reminder_period_in_fee_day";
    public static String typeReminderPeriodStart = "type_reminder_period_start";
    public static String typeReminderPeriodLate = "type_reminder_period_late";
    public static String typeReminderFertilityWindow = "type_reminder_fertility_window";
    public static String typeReminderOvulation = "type_reminder_ovulation";
    public static String typeReminderDailyLog = "type_reminder_daily_log";

    /**
     * Today's date is rendered in this day/month/year pattern before toDayIndex turns it into a
     * list position.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private void showReminder(Context context, String actionReminder) {
        // Only the daily-log type, or an action matching none of the constants, keeps this stored
        // status, because every other branch overwrites it.
        boolean isShow = PreferenceUtil.getReminderStatus(context, actionReminder);
        String content = "";
        int notifyId = -1;
        ArrayList<DayModel> dayModels = PreferenceUtil.getDayPeriods(context);
        // Branches that look ahead add an offset, e.g. index 40 becomes 42 for the few-days
        // reminder and 41 is read for ovulation.
        int positionToday = CycleDayBuilder.toDayIndex(dateFormat.format(Calendar.getInstance().getTime()));

        if (actionReminder.equals(AlarmReciever.typeReminderPeriodInFewDay)) {
            content = context.getResources().getString(R.string.content_text_notification_period_in_few_days);
            // Fires when the entry two days ahead is type_period at location_start.
            positionToday = positionToday + 2;
            isShow = dayModels.get(positionToday).getType().equals("type_period") && dayModels.get(positionToday).getLocation().equals("location_start");
            notifyId = 17;
        } else if (actionReminder.equals(AlarmReciever.typeReminderPeriodStart)) {
            content = context.getResources().getString(R.string.content_text_notification_period_start);
            isShow = dayModels.get(positionToday).getType().equals("type_period") && dayModels.get(positionToday).getLocation().equals("location_start");
            notifyId = 18;
        } else if (actionReminder.equals(AlarmReciever.typeReminderPeriodLate)) {
            content = context.getResources().getString(R.string.content_text_notification_period_late);
            // This type is never shown, whatever the stored status.
            isShow = false;
            notifyId = 19;
        } else if (actionReminder.equals(AlarmReciever.typeReminderFertilityWindow)) {
            content = context.getResources().getString(R.string.content_text_notification_fertility_window);
            isShow = dayModels.get(positionToday).getType().equals("type_medium_conceive_period_before") && dayModels.get(positionToday).getLocation().equals("location_start");
            notifyId = 20;
        } else if (actionReminder.equals(AlarmReciever.typeReminderOvulation)) {
            content = context.getResources().getString(R.string.content_text_notification_ovulation);
            // Reads tomorrow's entry and ignores its location, so it fires the day before any day
            // typed type_ovulation.
            isShow = dayModels.get(positionToday + 1).getType().equals("type_ovulation");
            notifyId = 21;
        } else if (actionReminder.equals(AlarmReciever.typeReminderDailyLog)) {
            content = context.getResources().getString(R.string.content_text_notification_daily_log);
            notifyId = 22;
        }
        if (isShow) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, SplashViewActivity.class);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(content);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O on; each type gets its own channel whose id
                // is its notification id as text, e.g. "18" for period start.
                NotificationChannel notificationChannel = new NotificationChannel(notifyId + "", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(String.valueOf(notifyId));

            Notification notification = builder.build();
            // The fixed id per type makes a newer notification replace an earlier one of the same
            // type instead of stacking.
            notificationManager.notify(notifyId, notification);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored, because the action selects the reminder type.
        if (intent != null) {
            String actionReminder = intent.getAction();
            if (actionReminder != null) {
                showReminder(context, actionReminder);
            }
        }

    }
}
