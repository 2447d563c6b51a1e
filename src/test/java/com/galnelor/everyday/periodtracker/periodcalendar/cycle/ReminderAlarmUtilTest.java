/*
 * Checks that ReminderAlarmUtil gives each reminder type a repeating alarm with a one-day
 * interval, sent to AlarmReciever with the type as the intent action, and that only the stored
 * time of the ovulation reminder is checked. It also checks that cancelAlarm removes only the
 * alarm of the type it is given. The daily-log alarm is set with no stored time, so the test
 * checks only that it exists and that it survives the cancel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmUtilTest {
  @Test
  public void setAlarmRepeatsDailyAtStoredTimeAndCancelRemovesThatTypeOnly() {
    Context context = RuntimeEnvironment.getApplication();
    // The shadow records every alarm set through this AlarmManager, so the schedule can be read
    // back.
    ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
    PreferenceUtil.setReminderDate(context, AlarmReciever.typeReminderOvulation, "06:45");
    ReminderAlarmUtil.setAlarm(context, AlarmReciever.typeReminderOvulation);
    ReminderAlarmUtil.setAlarm(context, AlarmReciever.typeReminderDailyLog);

    List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
    assertEquals(2, scheduled.size());
    ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
    Intent intent = shadowOf(alarm.operation).getSavedIntent();
    // The order of the scheduled list is not relied on; the alarm whose action is the ovulation
    // type is picked.
    if (!AlarmReciever.typeReminderOvulation.equals(intent.getAction())) {
      alarm = scheduled.get(1);
      intent = shadowOf(alarm.operation).getSavedIntent();
    }
    assertEquals(AlarmReciever.typeReminderOvulation, intent.getAction());
    assertEquals(AlarmReciever.class.getName(), intent.getComponent().getClassName());
    Calendar at = Calendar.getInstance();
    // The trigger time is read in the default time zone, the same zone in which the stored "06:45"
    // is expected to apply.
    at.setTimeInMillis(alarm.getTriggerAtMs());
    assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(45, at.get(Calendar.MINUTE));
    long now = System.currentTimeMillis();
    // The next 06:45 to come (this minute counts as today).
    assertTrue(alarm.getTriggerAtMs() > now - 60000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY + 3600000);
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

    // Cancelling is done by type, so the daily-log alarm must remain scheduled.
    ReminderAlarmUtil.cancelAlarm(context, AlarmReciever.typeReminderOvulation);
    scheduled = alarms.getScheduledAlarms();
    assertEquals(1, scheduled.size());
    assertEquals(AlarmReciever.typeReminderDailyLog, shadowOf(scheduled.get(0).operation).getSavedIntent().getAction());
  }
}
