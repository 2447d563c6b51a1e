/*
 * Checks which notifications the alarm receiver posts by calling its onReceive directly under
 * Robolectric and reading the shadow notification manager. Each case first stores a period start
 * some days back and rebuilds the day models through periodStarted, then fires one reminder
 * action. The first test expects each reminder type to post on its matching day, under a fixed id,
 * with its text and a content intent that opens the splash activity. The second expects nothing
 * off those days, nothing for the late-period action at day three, and nothing from the daily log
 * once its reminder status is switched off.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.activity.SplashViewActivity;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmRecieverTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Shadow of the real notification manager, which keeps each posted notification by id so the
   * tests can read them back.
   */
  private final ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));

  /** Stores a 28-day cycle whose last period began daysAgo days before today and builds the day models. */
  private void periodStarted(int daysAgo) {
    Calendar start = Calendar.getInstance();
    start.add(Calendar.DAY_OF_YEAR, -daysAgo);
    // Today minus daysAgo, formatted as dd/MM/yyyy; for example, daysAgo 0 makes the period start
    // today and 26 puts it 26 days back.
    String date = new SimpleDateFormat("dd/MM/yyyy").format(start.getTime());
    PreferenceUtil.setFirstImportDate(context, date);
    PreferenceUtil.setLastPeriodDate(context, date);
    // Called after both dates are stored, so the day models it builds come from this start date
    // and not from an earlier one.
    CycleDayBuilder.buildDayModels(context);
  }

  private void fire(String action) {
    // A fresh receiver each time, given an intent that carries only the action, so what it posts
    // can depend only on the action and the stored state.
    new AlarmReciever().onReceive(context, new Intent(action));
  }

  @Test
  public void eachTypePostsItsNotificationOnItsDayThatOpensTheSplash() {
    // action, days since the period began, notification id, text
    Object[][] cases = {
        {AlarmReciever.typeReminderPeriodInFewDay, 26, 17, R.string.content_text_notification_period_in_few_days},
        {AlarmReciever.typeReminderPeriodStart, 0, 18, R.string.content_text_notification_period_start},
        {AlarmReciever.typeReminderFertilityWindow, 8, 20, R.string.content_text_notification_fertility_window},
        {AlarmReciever.typeReminderOvulation, 12, 21, R.string.content_text_notification_ovulation},
        {AlarmReciever.typeReminderDailyLog, 3, 22, R.string.content_text_notification_daily_log}};
    // Rows run one after another in one test, so each periodStarted call replaces the dates of the
    // row before, while posted notifications pile up.
    for (Object[] c : cases) {
      periodStarted((Integer) c[1]);
      fire((String) c[0]);
      // Looked up by the expected id, so a notification posted under any other id counts as
      // missing, and the failure message names the action.
      Notification notification = notifications.getNotification((Integer) c[2]);
      assertNotNull((String) c[0], notification);
      assertEquals(context.getString((Integer) c[3]), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
      // getSavedIntent unwraps the PendingIntent to the Intent it was built from, which shows the
      // activity a tap would open.
      Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
      assertEquals(SplashViewActivity.class.getName(), opens.getComponent().getClassName());
    }
    // Five ids were checked one by one, so a total of exactly five means no action posted anything
    // extra.
    assertEquals(5, notifications.getAllNotifications().size());
  }

  @Test
  public void postsNoneOnOtherDaysForPeriodLateAndForDailyLogSwitchedOff() {
    // Three days after the start matches none of the days used above for the first four types (26,
    // 0, 8 and 12), so those must stay silent.
    periodStarted(3);
    fire(AlarmReciever.typeReminderPeriodInFewDay);
    fire(AlarmReciever.typeReminderPeriodStart);
    fire(AlarmReciever.typeReminderFertilityWindow);
    fire(AlarmReciever.typeReminderOvulation);
    fire(AlarmReciever.typeReminderPeriodLate);
    // The daily log did post at three days in the first test, so here only the status switched off
    // can explain why it stays silent.
    PreferenceUtil.setReminderStatus(context, AlarmReciever.typeReminderDailyLog, false);
    fire(AlarmReciever.typeReminderDailyLog);
    assertEquals(0, notifications.getAllNotifications().size());
  }
}
