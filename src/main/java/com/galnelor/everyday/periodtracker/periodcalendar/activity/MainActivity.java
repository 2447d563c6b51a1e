/*
 * Hosts the main screen and routes EventBus commands to its pages and panels. onCreate binds the
 * layout views, registers with the bus and rebuilds the day models. It then posts three runnables,
 * which run in posting order after onCreate returns. onEvent and onBackPressed use
 * bottomNavigationView, noteOfDayView and profileView, which onCreate itself does not assign. A
 * photo is picked in steps: a bus command, then a dialog, then permission checks, then an activity
 * result that saves to the avatar cache. Back closes the innermost open panel first.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrilix.dialog.RateDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.ViewPagerAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.FadeAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ImageFileUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ReminderAlarmUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.BottomNavigationView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.ExitAppView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.NoteOfDayView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.PeriodEditCalendarView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.ProfileView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.TodayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The main screen: a pager with the today page and the calendar page above the bottom bar, the
 * note card and the "add them for today" card, and the panels that open over them (notes of a day,
 * profile, exit, and the lock keypad). The panels talk to it through EventBusEntity commands.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Built once when the class loads, so it keeps the default locale of that moment.
     */
    static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMMM");
    /**
     * Today is formatted with this and passed to CycleDayBuilder.toDayIndex to get today's index
     * in the stored day list.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * The three request codes differ, so onActivityResult and onRequestPermissionsResult can tell
     * the flows apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_PERMISSIONS = 3;
    /**
     * Only the types listed here are visited by updateReminderAlarms; a type missing from this
     * list keeps whatever alarm it already had.
     */
    private static final String[] REMINDER_TYPES = {AlarmReciever.typeReminderPeriodInFewDay,
            AlarmReciever.typeReminderPeriodStart, AlarmReciever.typeReminderPeriodLate,
            AlarmReciever.typeReminderFertilityWindow, AlarmReciever.typeReminderOvulation,
            AlarmReciever.typeReminderDailyLog};

    /**
     * Not assigned in onCreate; SelectCalendarTabRunnable calls selectCalendar on it.
     */
    BottomNavigationView bottomNavigationView;
    FrameLayout bottomNavigationLayout;
    ViewPager viewPager;
    /**
     * Assigned in initPagers, together with calendarPage.
     */
    TodayView dayPagerView;
    PeriodEditCalendarView calendarPage;
    LinearLayout noteCard;
    TextView noteCardText;
    LinearLayout cantImportCard;
    TextView importTodayText;
    /**
     * Holds the lock keypad as its first child. onBackPressed and AddPasswordKeypadRunnable both
     * test its child count.
     */
    FrameLayout loginLayout;
    NoteOfDayView noteOfDayView;
    FrameLayout noteOfDayLayout;
    ProfileView profileView;
    FrameLayout profileLayout;
    ExitAppView exitAppView;
    /** Whether a photo is wanted from the camera, rather than the gallery, once permission is given. */
    private boolean fromCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, ahead of any view being inflated.
        ScreenUtil.initScreenMetrics(this);
        setContentView(R.layout.activity_main);
        bottomNavigationLayout = findViewById(R.id.frl_main__bottom_navigation);
        viewPager = findViewById(R.id.vp_main__pages);
        noteCard = findViewById(R.id.lnl_main__note_card);
        noteCardText = findViewById(R.id.txv_main__note_card_text);
        cantImportCard = findViewById(R.id.lnl_main__cant_import_card);
        importTodayText = findViewById(R.id.txv_main__import_today);
        loginLayout = findViewById(R.id.frl_main__login);
        noteOfDayLayout = findViewById(R.id.frl_main__note_of_day);
        profileLayout = findViewById(R.id.frl_main__profile);
        exitAppView = findViewById(R.id.eav_main__exit_app);
        cantImportCard.setOnClickListener(this);
        // Registered before the posted runnables run, so any command posted while they run reaches
        // onEvent.
        EventBus.getDefault().register(this);
        // The stored days carry texts in the language of their build and positions of the year
        // they were built in, so each start builds them again before the pages read them.
        CycleDayBuilder.buildDayModels(this);

        // The Handler binds to the current thread's looper, which is the main one in onCreate. The
        // three posts run one after another once onCreate returns.
        Handler handler = new Handler();
        handler.post(new AddCustomViewRunnable(this));
        handler.post(new ShowViewsRunnable(this));
        handler.post(new AddPasswordKeypadRunnable(this));
        // The avatar cache is refreshed and the reminder alarms are brought in line with the
        // preferences on each creation.
        ImageFileUtil.refreshCache();
        updateReminderAlarms();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The today page and the calendar page, in the bottom bar's order. */
    void initPagers(ViewPager pager) {
        // Index 0 is the today page and index 1 the calendar page. setCurrentItem(0 or 1) in
        // onEvent and the getCurrentItem() == 1 test both rely on this order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        dayPagerView = new TodayView(this);
        calendarPage = new PeriodEditCalendarView(this);
        adapter.addView(dayPagerView);
        adapter.addView(calendarPage);
        pager.setAdapter(adapter);
        // Posted, so the title is updated after the current main-thread message, when the adapter
        // is already set.
        new Handler().post(new UpdateDateTitleRunnable(this));
    }

    void hideNoteCard() {
        // Each card fades over 300 ms, and its listener is handed this activity.
        FadeAnimations.fadeOut(noteCard, 300L, new HideAfterAnimationListener(this));
    }

    void hideImportCard() {
        FadeAnimations.fadeOut(cantImportCard, 300L, new HideHintAnimatorListener(this));
    }

    /** Opens the camera or the gallery, asking first for the permissions it needs. */
    void checkCameraAndStoragePermission() {
        // A photo from the camera needs CAMERA plus storage; a gallery pick needs storage only.
        String[] permissions = fromCamera
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Below Android 6.0 permissions are granted at install, so the runtime checks are skipped
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // A single missing permission re-requests the whole set and returns.
                    // onRequestPermissionsResult calls this method again once every permission is
                    // granted.
                    requestPermissions(permissions, REQUEST_PERMISSIONS);
                    return;
                }
            }
        }
        if (fromCamera) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denial ends the flow, and nothing opens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result, which Android returns when the request is interrupted, also stops here.
        // Otherwise the method runs again and now finds every permission granted.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
            checkCameraAndStoragePermission();
        }
    }

    /** The picked or taken image becomes the profile avatar. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output Uri, the camera app returns a small bitmap under the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            // try-with-resources closes the stream. A read or decode failure is printed and leaves
            // bitmap null.
            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                bitmap = android.graphics.BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null bitmap, for example from an image that could not be decoded, leaves the avatar as
        // it was.
        if (bitmap != null) {
            // Saved first and then refreshed, so profileView reads the new image.
            ImageFileUtil.saveCache(bitmap);
            ImageFileUtil.refreshCache();
            profileView.refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // The lock keypad cannot be passed with back.
        if (loginLayout.getChildCount() > 0 && loginLayout.getChildAt(0).getVisibility() == View.VISIBLE) {
            // While the keypad is visible, back does nothing, so it cannot be used to skip the
            // lock.
            return;
        }
        // Each open panel goes back as its own back control does.
        if (noteOfDayView.isNoteVisible()) {
            noteOfDayView.findViewById(R.id.imv_note_of_day__back).performClick();
        } else if (profileView.accessCodeView.changePasswordView.isOpen()) {
            profileView.accessCodeView.changePasswordView.findViewById(R.id.imv_change_passsword_view__back).performClick();
        } else if (profileView.accessCodeView.isOpen()) {
            profileView.accessCodeView.hide();
        } else if (profileView.reminderView.importReminderView.isVisible()) {
            profileView.reminderView.importReminderView.hideWithAnimation();
        } else if (profileView.reminderView.isVisible()) {
            profileView.reminderView.hideWithAnimation();
        } else if (profileView.isShowing()) {
            profileView.hideWithAnimation();
        } else if (exitAppView.isVisible()) {
            exitAppView.hideWithAnimation();
        } else if (!PreferenceUtil.isRateApp(this)) {
            // With nothing open, back asks for a rating until isRateApp turns true; after that, it
            // shows the exit view.
            new RateDialog(this, new RateAppListener(this)).show();
        } else {
            exitAppView.showWithAnimation();
        }
    }

    /** Each reminder that is on gets its daily alarm at its stored time; each one that is off, none. */
    private void updateReminderAlarms() {
        // Called at each start and after any reminder change, so every listed type ends up either
        // scheduled or cancelled.
        for (String type : REMINDER_TYPES) {
            if (PreferenceUtil.getReminderStatus(this, type)) {
                ReminderAlarmUtil.setAlarm(this, type);
            } else {
                ReminderAlarmUtil.cancelAlarm(this, type);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        String command = entity.getCommand();
        if (EventBusEntity.ON_OPEN_VIEW_TODAY.equals(command)) {
            // Pager indices follow initPagers: 0 is today and 1 is the calendar.
            viewPager.setCurrentItem(0);
        } else if (EventBusEntity.ON_OPEN_VIEW_CALENDAR.equals(command)) {
            viewPager.setCurrentItem(1);
        } else if (EventBusEntity.ON_OPEN_EDIT_PERIOD_DATES.equals(command)) {
            viewPager.setCurrentItem(1);
            // The tab is marked in a posted runnable. The page and edit mode change right away.
            new Handler().post(new SelectCalendarTabRunnable(this));
            calendarPage.enterEditMode();
        } else if (EventBusEntity.ON_CHANGE_DATE_PERIOD.equals(command)) {
            // The calendar page reloads itself (resetToNormalMode) after posting this.
            dayPagerView.removeAllViews();
            // The today page is emptied and rebuilt from scratch, so it reads the new dates.
            dayPagerView.initView();
            new Handler().post(new UpdateDateTitleRunnable(this));
        } else if (EventBusEntity.ON_OPEN_VIEW_NOTE_TEXT.equals(command)) {
            noteCardText.setText(entity.getTypeNote());
            // The note text is set before the fade-in starts, so the card appears with the new
            // text.
            FadeAnimations.fadeIn(noteCard, 300L, new DelayedHideAnimatorListener(this));
        } else if (EventBusEntity.ON_OPEN_VIEW_NOTE_OF_DAY.equals(command)) {
            // From the calendar page, the day whose notes panel was tapped.
            openNotesOfDay(viewPager.getCurrentItem() == 1
                    ? CycleDayBuilder.toDayIndex(calendarPage.getSelectedDate()) : dayPagerView.getCurrentPosition());
        } else if (EventBusEntity.ON_RELOAD_IMPORT.equals(command)
                || EventBusEntity.CLOSE_NOTE_OF_DAY_VIEW.equals(command)
                || EventBusEntity.ON_RETURN_LOCATION.equals(command)) {
            // All three commands return both pages to the position the entity carries.
            dayPagerView.scrollToDay(entity.getPosition());
            calendarPage.loadNormalView();
        } else if (EventBusEntity.ON_OPEN_VIEW_PROFILE.equals(command)) {
            profileView.refreshData();
            profileView.showWithAnimation();
        } else if (EventBusEntity.CHANGE_DATA_PROFILE.equals(command)) {
            profileView.refreshData();
            // Saved period and cycle lengths reach the predictions, as the calendar's Save does.
            CycleDayBuilder.buildDayModels(this);
            onEvent(new EventBusEntity(EventBusEntity.ON_CHANGE_DATE_PERIOD));
            calendarPage.loadNormalView();
        } else if (EventBusEntity.ON_TAKE_A_PHOTO.equals(command)
                || EventBusEntity.ON_SELECT_FROM_GALLERY.equals(command)) {
            // Remembers camera or gallery for checkCameraAndStoragePermission, which runs only
            // after the dialog's OK.
            fromCamera = EventBusEntity.ON_TAKE_A_PHOTO.equals(command);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.main_avatar_permission)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (EventBusEntity.ON_CLOSE_CHANGE_PASSWORD_HAS_NOT_PASSWORD.equals(command)) {
            // Switches the access-code toggle back off when the password view closes without a
            // password.
            profileView.accessCodeView.accessCodeSwitch.setChecked(false);
        } else if (EventBusEntity.CHANGE_STATUS_REMINDER.equals(command)
                || EventBusEntity.SAVE_NEW_TIME_REMINDER.equals(command)) {
            profileView.reminderView.updateStatus();
            profileView.reminderView.importReminderView.updateContent();
            // The reminder panels show the new status or time, and the alarms are rescheduled from
            // the preferences.
            updateReminderAlarms();
        }
    }

    /** The card that asks to add notes for today opens today's notes. */
    @Override
    public void onClick(View view) {
        // The card hides itself and opens today's notes, found the same way openNotesOfDay finds
        // today.
        hideImportCard();
        openNotesOfDay(CycleDayBuilder.toDayIndex(dateFormat.format(Calendar.getInstance().getTime())));
    }

    /**
     * Notes are taken for today and the days before it; a later day shows the card that asks to add
     * them for today instead.
     */
    private void openNotesOfDay(int position) {
        // position is an index into the stored day list, the same index toDayIndex gives for a
        // dd/MM/yyyy date.
        DayModel day = PreferenceUtil.getDayPeriods(this).get(position);
        // Compared with today's index. For example, with today at 40, a tap on 41 shows the hint
        // card and opens nothing, while 40 or lower opens the notes.
        if (position > CycleDayBuilder.toDayIndex(dateFormat.format(Calendar.getInstance().getTime()))) {
            FadeAnimations.fadeIn(cantImportCard, 300L, new ShowHintAnimatorListener(this));
            return;
        }
        // The panel gets both the index and the date before show.
        noteOfDayView.setDayPosition(position);
        noteOfDayView.setSelectedDate(day.getDate());
        noteOfDayView.show();
    }
}
