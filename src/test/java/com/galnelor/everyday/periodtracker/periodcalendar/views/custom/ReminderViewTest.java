/*
 * Robolectric tests for a ReminderView placed in a plain Activity. They check that its list shows
 * each reminder's on/off status and time as stored through PreferenceUtil, and that tapping a row
 * opens the ImportReminderView detail. They also check that the detail's switch and time dialog
 * write back to PreferenceUtil and post EventBus commands. The test registers itself on the
 * default EventBus only after the view is built and attached, so anything posted during
 * construction is never recorded in commands.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.ReminderTimeDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderViewTest {
  /**
   * Posted command strings in the order they arrive; the second test clears it to drop the posts
   * made while the detail opens.
   */
  private final List<String> commands = new ArrayList<>();
  private Activity activity;
  private ReminderView reminderView;

  /**
   * With EventBus's default posting-thread delivery, each post is recorded before the triggering
   * performClick returns, so assertions can follow the click directly.
   */
  @Subscribe
  public void on(EventBusEntity entity) {
    commands.add(entity.getCommand());
  }

  @Before
  public void show() {
    // setup() takes the activity through create, start and resume, so the view is attached to a
    // running window.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    reminderView = new ReminderView(activity);
    activity.setContentView(reminderView);
    EventBus.getDefault().register(this);
  }

  @After
  public void unregister() {
    // The default bus is a process-wide singleton, so a subscriber left registered would go on
    // collecting commands from later tests.
    EventBus.getDefault().unregister(this);
  }

  private String text(View root, int id) {
    // Throws ClassCastException if the id belongs to a view that is not a TextView.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private void openRow(int rowId) {
    reminderView.findViewById(rowId).performClick();
    // Advances the main looper clock by half a second so work the click posted within that time
    // has run before the caller inspects the detail.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  @Test
  public void listShowsEachTypesStoredStatusAndTimeAndRowOpensDetail() {
    // The three arrays are index-aligned: types[i], statusIds[i] and dateIds[i] all belong to the
    // same reminder.
    String[] types = {AlarmReciever.typeReminderPeriodInFewDay, AlarmReciever.typeReminderPeriodStart,
        AlarmReciever.typeReminderPeriodLate, AlarmReciever.typeReminderFertilityWindow,
        AlarmReciever.typeReminderOvulation, AlarmReciever.typeReminderDailyLog};
    int[] statusIds = {R.id.txv_reminder_view__status_period_in_few_days, R.id.txv_reminder_view__status_period_start,
        R.id.txv_reminder_view__status_period_late, R.id.txv_reminder_view__status_fertility_window,
        R.id.txv_reminder_view__status_ovulation, R.id.txv_reminder_view__status_daily_log};
    int[] dateIds = {R.id.txv_reminder_view__date_period_in_few_days, R.id.txv_reminder_view__date_period_start,
        R.id.txv_reminder_view__date_period_late, R.id.txv_reminder_view__date_fertility_window,
        R.id.txv_reminder_view__date_ovulation, R.id.txv_reminder_view__date_daily_log};
    for (int i = 0; i < 6; i++) {
      // Even indexes are on and odd ones off; the times come out as "01:10", "02:11" … "06:15", so
      // ovulation (index 4) is on at "05:14".
      PreferenceUtil.setReminderStatus(activity, types[i], i % 2 == 0);
      PreferenceUtil.setReminderDate(activity, types[i], "0" + (i + 1) + ":1" + i);
    }
    // The view was built before these values were stored, so it must re-read them here.
    reminderView.updateStatus();
    for (int i = 0; i < 6; i++) {
      assertEquals(i % 2 == 0 ? "On" : "Off", text(reminderView, statusIds[i]));
      assertEquals("0" + (i + 1) + ":1" + i, text(reminderView, dateIds[i]));
    }

    // Ovulation is index 4, which is why the detail is expected with its switch checked and time
    // "05:14".
    openRow(R.id.lnl_reminder_view__ovulation);
    ImportReminderView detail = reminderView.importReminderView;
    assertTrue(detail.isVisible());
    assertEquals(activity.getString(R.string.ovulation), text(detail, R.id.txv_import_reminder_view__title));
    assertEquals(activity.getString(R.string.des_reimder_ovulation), text(detail, R.id.txv_import_reminder_view__des));
    assertTrue(((Switch) detail.findViewById(R.id.sw_import_reminder_view_on_off)).isChecked());
    assertEquals("05:14", text(detail, R.id.txv_import_reminder_view__date));

    detail.findViewById(R.id.imv_import_reminder_view__back).performClick();
    // Hiding the detail only shows up after the looper has run, so the same half-second idle as
    // openRow is used.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertFalse(detail.isVisible());
  }

  @Test
  public void switchStoresStatusAndTimeDialogStoresNewTime() {
    // Nothing is stored for this type beforehand; the click must leave the status off, so the test
    // counts on the switch being checked when the detail opens.
    String type = AlarmReciever.typeReminderDailyLog;
    openRow(R.id.lnl_reminder_view__daily_log);
    ImportReminderView detail = reminderView.importReminderView;
    // Opening sets the switch to the stored status, which posts too (ImportReminderView.updateContent).
    commands.clear();
    detail.findViewById(R.id.sw_import_reminder_view_on_off).performClick();
    assertFalse(PreferenceUtil.getReminderStatus(activity, type));
    assertEquals(Arrays.asList("change_satus_reminder"), commands);

    detail.findViewById(R.id.txv_import_reminder_view__date).performClick();
    // The time label opens a ReminderTimeDialog, which ShadowDialog reports as the most recently
    // shown dialog.
    ReminderTimeDialog dialog = (ReminderTimeDialog) ShadowDialog.getLatestDialog();
    TimePicker picker = dialog.findViewById(R.id.reminder_dialog_time__picker);
    // With no time stored for this type, the picker starts at hour 8.
    assertEquals(8, (int) picker.getCurrentHour());
    picker.setCurrentHour(21);
    picker.setCurrentMinute(5);
    dialog.findViewById(R.id.reminder_dialog_time__save).performClick();
    // Hour 21 and minute 5 are saved zero-padded as "21:05".
    assertEquals("21:05", PreferenceUtil.getReminderDate(activity, type));
    // The list is not cleared between the two actions, so both commands appear in click order.
    assertEquals(Arrays.asList("change_satus_reminder", "sace_new_tme_reminder"), commands);
    assertFalse(dialog.isShowing());
  }
}
