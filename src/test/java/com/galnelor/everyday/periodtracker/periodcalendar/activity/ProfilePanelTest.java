/*
 * Robolectric tests for the profile panel, which opens from the today page of the screen that
 * MainScreenTest.openMainScreen builds. Each test drives the profile's rows and dialogs. It checks
 * the shown text, the stored preferences, the alarms scheduled on ShadowAlarmManager, or the
 * activities started. Back closes one layer at a time: a sub-panel first, then the profile itself.
 * The text helper is also used by MainScreenTest and StartFlowTest.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import static com.galnelor.everyday.periodtracker.periodcalendar.activity.StartFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ImageFileUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NumberPickerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilePanelTest {

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The profile slides in: a translationX of 0 after a second of looper time shows that its
     * opening animation has finished.
     */
    private static MainActivity openProfile() {
        MainActivity main = MainScreenTest.openMainScreen();
        main.dayPagerView.findViewById(R.id.imv_todayview__profile).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, main.profileView.getVisibility());
        assertEquals(0f, main.profileView.getTranslationX(), 0f);
        return main;
    }

    /**
     * Lists the action of the saved intent behind each scheduled alarm; one entry per alarm,
     * duplicates kept, so its size counts the alarms.
     */
    private static List<String> alarmActions() {
        List<String> actions = new ArrayList<>();
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return actions;
    }

    @Test
    public void theProfileShowsTheStoredValuesAndItsRowsOpenTheirPanels() {
        // The cycle length is stored before opening, so the profile reads 30. Period length and
        // year of birth keep their defaults of 5 and "_".
        PreferenceUtil.setCycleLength(RuntimeEnvironment.getApplication(), 30);
        MainActivity main = openProfile();
        View profile = main.profileView;
        assertEquals(main.getString(R.string.enter_your_name), text(profile, R.id.txv_profile_view__nameUser));
        assertEquals("30", text(profile, R.id.txv_profile_view__cycle_length));
        assertEquals("5", text(profile, R.id.txv_profile_view__period_length));
        assertEquals("_", text(profile, R.id.txv_profile_view__year_of_birth));

        // A changed name shows.
        profile.findViewById(R.id.imv_profile_view__edit_nameUser).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edt_dialog_import_name)).setText("Mai");
        nameDialog.findViewById(R.id.btn_dialog_import_name__ok).performClick();
        idle(100);
        assertEquals("Mai", text(profile, R.id.txv_profile_view__nameUser));

        // Each row opens its own sub-panel over the profile, and Back closes that sub-panel first.
        profile.findViewById(R.id.lnl_profile_view__password).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, main.profileView.accessCodeView.getVisibility());
        main.onBackPressed();
        profile.findViewById(R.id.lnl_profile_view__reminder).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, main.profileView.reminderView.getVisibility());
        main.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.profileView.reminderView.getVisibility());
        // With no sub-panel left, Back closes the profile itself.
        main.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.profileView.getVisibility());
    }

    @Test
    public void aSavedCycleLengthReachesThePredictions() {
        MainActivity main = openProfile();
        // The last period began 12 days ago: in a 28-day cycle ovulation comes in 1 day, in a
        // 30-day one in 3.
        assertEquals("Ovulation in 1 Day", MainScreenTest.shownDayTitle(main));
        main.profileView.findViewById(R.id.lnl_profile_view__cycle_length).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPickerView) dialog.findViewById(R.id.profile_nb_number)).setValue(30);
        dialog.findViewById(R.id.profile_btn_number_save).performClick();
        MainScreenTest.settle(main);
        assertEquals("30", text(main.profileView, R.id.txv_profile_view__cycle_length));
        assertEquals("Ovulation in 3 Day", MainScreenTest.shownDayTitle(main));
        assertEquals(View.VISIBLE, main.profileView.getVisibility());
    }

    @Test
    public void backOnTheNewCodeKeypadTurnsTheSwitchBackOff() {
        MainActivity main = openProfile();
        main.profileView.findViewById(R.id.lnl_profile_view__password).performClick();
        idle(1000);
        // Switching the code on opens the new-code keypad. Leaving it with Back turns the switch
        // off again and stores no secure access.
        main.profileView.accessCodeView.accessCodeSwitch.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, main.profileView.accessCodeView.changePasswordView.getVisibility());
        main.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.profileView.accessCodeView.changePasswordView.getVisibility());
        assertEquals(View.VISIBLE, main.profileView.accessCodeView.getVisibility());
        assertFalse(main.profileView.accessCodeView.accessCodeSwitch.isChecked());
        assertFalse(PreferenceUtil.isSecureAccess(main));
    }

    @Test
    public void aPickedImageBecomesTheAvatar() throws Exception {
        // Mounted storage and a granted write permission let the gallery path go on to the picker.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openProfile();
        main.profileView.findViewById(R.id.rln_profile_view__avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnl_dialog_import_avatar_select_from_gallery).performClick();
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 20 by 20 blue PNG is registered under a content Uri, so the ContentResolver can open
        // it as the picked image.
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The picked Uri is delivered as the picker's result. The image is then cached in
        // ImageFileUtil.cachedBitmap before it is shown.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle(1000);
        assertNotNull(ImageFileUtil.cachedBitmap);
        // Glide decodes on its own threads and hands the image to the main looper.
        for (int wait = 0; wait < 100 && !(main.profileView.avatarView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); wait++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(main.profileView.avatarView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** The time of day at which the type's alarm is set, or null when it has none. */
    private static String alarmTime(String type) {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            if (type.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(alarm.triggerAtTime));
            }
        }
        return null;
    }

    @Test
    public void aReminderSwitchedOnOrRetimedSetsItsAlarmAndOffCancelsIt() {
        MainActivity main = openProfile();
        // Reminders are on until switched off, so each has its alarm from the start.
        assertEquals(6, alarmActions().size());
        main.profileView.findViewById(R.id.lnl_profile_view__reminder).performClick();
        idle(1000);
        View reminders = main.profileView.reminderView;
        // Opens the period-start reminder: switching it off cancels its alarm, leaving 5 alarms,
        // and switching it on schedules it again at the default 08:00.
        reminders.findViewById(R.id.lnl_reminder_view__period_start).performClick();
        idle(1000);
        reminders.findViewById(R.id.sw_import_reminder_view_on_off).performClick();
        idle(100);
        assertEquals(null, alarmTime(AlarmReciever.typeReminderPeriodStart));
        assertEquals(5, alarmActions().size());
        reminders.findViewById(R.id.sw_import_reminder_view_on_off).performClick();
        idle(100);
        assertEquals("08:00", alarmTime(AlarmReciever.typeReminderPeriodStart));

        // Retiming to 06:30 updates both the shown time and the alarm. The count returns to 6, so
        // the new alarm replaces the old one.
        reminders.findViewById(R.id.txv_import_reminder_view__date).performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        TimePicker picker = timeDialog.findViewById(R.id.reminder_dialog_time__picker);
        picker.setHour(6);
        picker.setMinute(30);
        timeDialog.findViewById(R.id.reminder_dialog_time__save).performClick();
        idle(100);
        assertEquals("06:30", text(reminders, R.id.txv_import_reminder_view__date));
        assertEquals("06:30", alarmTime(AlarmReciever.typeReminderPeriodStart));
        assertEquals(6, alarmActions().size());
    }

    @Test
    public void anotherLanguageRestartsThroughTheSplashInIt() {
        // English is stored first, so list position 0 is the current language and picking it only
        // shows a toast.
        PreferenceUtil.setLanguage(RuntimeEnvironment.getApplication(), "en");
        MainActivity main = openProfile();
        main.profileView.findViewById(R.id.lnl_profile_view__language).performClick();
        idle(500);
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView list = languages.findViewById(R.id.rcLanguage);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioLanguage).performClick();
        assertEquals(main.getString(R.string.language_already_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());

        main.profileView.findViewById(R.id.lnl_profile_view__language).performClick();
        idle(500);
        list = ShadowDialog.getLatestDialog().findViewById(R.id.rcLanguage);
        // Position 1 stores "vi" and finishes the activity. The splash it starts shows its slogan
        // in that language.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioLanguage).performClick();
        assertTrue(main.isFinishing());
        assertEquals("vi", PreferenceUtil.getLanguage(main));
        SplashViewActivity splash = StartFlowTest.follow(main, SplashViewActivity.class);
        assertEquals("Chu kỳ của bạn, từng ngày", text(splash.getWindow().getDecorView(), R.id.txv_splash__slogan));
        // The main screen that the splash opens shows the days, and the today page's link, in it.
        idle(1500);
        // After the splash's wait, it starts a main screen whose day title and edit link are in
        // the new language.
        MainActivity restarted = StartFlowTest.follow(splash, MainActivity.class);
        MainScreenTest.settle(restarted);
        assertEquals("Rụng trứng sau 1 Ngày", MainScreenTest.shownDayTitle(restarted));
        assertEquals("Sửa ngày kỳ kinh", text(restarted.dayPagerView, R.id.txv_fragment_track__edit_period_date));
    }
}
