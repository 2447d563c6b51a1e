/*
 * Robolectric tests for the profile dialogs, each shown over a plain Activity: period length,
 * cycle length, year of birth, name, avatar and language. The number pickers are driven with real
 * touch sequences from drag(). settle() supplies the frame drawing and worker-thread runs that
 * Robolectric does not perform, so a wheel can come to rest. Each test then checks the value
 * stored through PreferenceUtil and the EventBus commands collected in events, or, for the
 * language dialog, the code passed to its listener.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ProfileDialogsTest {
  private final List<String> events = new ArrayList<>();
  private Activity activity;

  /**
   * Collects command strings on the posting thread, so a button's post is present as soon as
   * performClick returns.
   */
  @Subscribe public void on(EventBusEntity e) { events.add(e.getCommand()); }

  @Before public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    EventBus.getDefault().register(this);
  }

  @After public void tearDown() { EventBus.getDefault().unregister(this); }

  private static <T extends Dialog> T show(T dialog) {
    dialog.show();
    // Runs whatever show() posted; returning the same dialog lets the avatar test chain
    // show(dialog).findViewById.
    ShadowLooper.idleMainLooper();
    return dialog;
  }

  /**
   * Lets time pass frame by frame until the picker settles: Robolectric draws no frames, so the
   * test draws the dialog each frame (the picker's scroller runs on in computeScroll), and it runs
   * the picker's worker thread.
   */
  private static void settle(View picker) {
    View window = picker.getRootView();
    // A bitmap the size of the dialog's root view receives each draw; the image itself is never
    // read.
    Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    // Two hundred 16 ms steps advance the clock by 3.2 seconds in total.
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      window.draw(canvas);
      for (Looper looper : ShadowLooper.getAllLoopers()) {
        // Idles every non-main looper once per frame so work handed to a background thread keeps
        // pace with the frames.
        if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /**
   * Moves a finger up the picker by dy pixels (down for dy < 0) in ten steps: a flick takes 5 ms a
   * step and lifts at once, a drag takes 16 ms a step and rests before lifting.
   */
  private static void drag(View picker, int dy, boolean fling) {
    // Every event shares start as its down time; t advances per event.
    long start = SystemClock.uptimeMillis(), t = start;
    float x = picker.getWidth() / 2f;
    int y = picker.getHeight() / 2;
    picker.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      t += fling ? 5 : 16;
      // Integer arithmetic: with dy = 100, step 3 places the finger at y - 30.
      picker.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
    }
    if (!fling) {
      // Adds a move at the final spot 500 ms after the last step, so the motion just before
      // lifting is a long rest.
      t += 500;
      picker.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_MOVE, x, y - dy, 0));
    }
    // The lift reuses the last event's time and position.
    picker.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_UP, x, y - dy, 0));
    settle(picker);
  }

  @Test
  public void periodLengthStoresTheDraggedValue() {
    PeriodLengthDialog dialog = show(new PeriodLengthDialog(activity));
    View picker = dialog.findViewById(R.id.nb_dialog_import_period_length);
    // Worked example: a 300-pixel picker gives row 100 and a drag of -580 pixels.
    int row = picker.getHeight() / 3;
    // From the stored 5, the finger moves down 5.8 rows: past 1 the wheel wraps to 10, 9, and it
    // settles back on 9.
    drag(picker, -(row * 58 / 10), false);
    dialog.findViewById(R.id.btn_dialog_import_period_length__save).performClick();
    assertEquals(9, PreferenceUtil.getPeriodLength(activity));
    assertEquals(List.of("change_data_profile"), events);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void cycleLengthStoresTheDraggedValue() {
    CycleLengthDialog dialog = show(new CycleLengthDialog(activity));
    View picker = dialog.findViewById(R.id.profile_nb_number);
    // From the stored 28, 1.7 rows up: the wheel runs on to 30.
    drag(picker, picker.getHeight() / 3 * 17 / 10, false);
    dialog.findViewById(R.id.profile_btn_number_save).performClick();
    assertEquals(30, PreferenceUtil.getCycleLength(activity));
    assertEquals(List.of("change_data_profile"), events);
  }

  @Test
  public void yearOfBirthStoresTheFlungValue() {
    PreferenceUtil.setYearOfBirth(activity, 2000);
    YearOfBirthDialog dialog = show(new YearOfBirthDialog(activity));
    View picker = dialog.findViewById(R.id.profile_nb_number);
    // A quick flick up runs far past the last year and stops on it.
    drag(picker, picker.getHeight(), true);
    dialog.findViewById(R.id.profile_btn_number_save).performClick();
    assertEquals(2010, PreferenceUtil.getYearOfBirth(activity));
    assertEquals(List.of("change_data_profile"), events);
  }

  @Test
  public void nameDialogStoresTheTypedName() {
    PreferenceUtil.setUserName(activity, "Ann");
    NameImportDialog dialog = show(new NameImportDialog(activity));
    EditText input = dialog.findViewById(R.id.edt_dialog_import_name);
    // The dialog opens showing the stored name.
    assertEquals("Ann", input.getText().toString());
    input.setText("Mai");
    dialog.findViewById(R.id.btn_dialog_import_name__ok).performClick();
    assertEquals("Mai", PreferenceUtil.getUserName(activity));
    assertEquals(List.of("change_data_profile"), events);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void cancelStoresNothing() {
    NameImportDialog name = show(new NameImportDialog(activity));
    ((EditText) name.findViewById(R.id.edt_dialog_import_name)).setText("Mai");
    // Closing the name dialog discards the typed "Mai".
    name.findViewById(R.id.imv_dialog_import_name__close).performClick();
    PeriodLengthDialog period = show(new PeriodLengthDialog(activity));
    // The picker is moved before cancelling, so the stored value staying at 5 shows cancel ignores
    // the wheel.
    drag(period.findViewById(R.id.nb_dialog_import_period_length), 100, false);
    period.findViewById(R.id.btn_dialog_import_period_length__cancle).performClick();
    CycleLengthDialog cycle = show(new CycleLengthDialog(activity));
    cycle.findViewById(R.id.profile_btn_number_cancel).performClick();
    for (Dialog dialog : List.of(name, period, cycle)) assertFalse(dialog.isShowing());
    // With nothing stored in this test, the name reads back as "" and the period length as 5, the
    // starting value the period test also drags from.
    assertEquals("", PreferenceUtil.getUserName(activity));
    assertEquals(5, PreferenceUtil.getPeriodLength(activity));
    // No close or cancel button posts a command.
    assertEquals(List.of(), events);
  }

  @Test
  public void avatarDialogAsksForAPhotoOrTheGallery() {
    AvatarImportDialog dialog = show(new AvatarImportDialog(activity));
    // The avatar image closes the dialog without posting, so only the two later commands are
    // expected.
    dialog.findViewById(R.id.imv_dialog_import_avatar_profile).performClick();
    assertFalse(dialog.isShowing());
    show(dialog).findViewById(R.id.lnl_dialog_import_avatar_take_a_photo).performClick();
    assertFalse(dialog.isShowing());
    show(dialog).findViewById(R.id.lnl_dialog_import_avatar_select_from_gallery).performClick();
    assertEquals(List.of("on_take_a_photo", "on_select_from_gallery"), events);
  }

  @Test
  public void languageDialogListsTheLanguagesAndReportsThePick() {
    PreferenceUtil.setLanguage(activity, "vi");
    List<String> picks = new ArrayList<>();
    // Makes AsyncTask work run inline on the calling thread, so anything the dialog loads that way
    // is in place when the list is read.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    ChangeLanguageDialog dialog = new ChangeLanguageDialog(activity);
    // The listener receives the picked language code, collected in picks.
    dialog.setListener(picks::add);
    show(dialog);
    RecyclerView list = dialog.findViewById(R.id.rcLanguage);
    assertEquals(2, list.getChildCount());
    RadioButton english = list.getChildAt(0).findViewById(R.id.radioLanguage);
    RadioButton vietnamese = list.getChildAt(1).findViewById(R.id.radioLanguage);
    assertEquals("English", english.getText().toString());
    assertEquals("Tiếng Việt", vietnamese.getText().toString());
    assertFalse(english.isChecked());
    // The stored "vi" marks the Vietnamese row as checked when the dialog opens.
    assertTrue(vietnamese.isChecked());
    english.performClick();
    assertEquals(List.of("en"), picks);
    // Picking English reports "en" and closes the dialog.
    assertFalse(dialog.isShowing());
  }
}
