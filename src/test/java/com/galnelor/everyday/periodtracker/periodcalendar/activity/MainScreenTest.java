/*
 * Robolectric tests for the main screen. openMainScreen seeds PreferenceUtil with a finished
 * introduction, a last period twelve days back and stored notes for today and tomorrow. It then
 * builds the day models, starts MainActivity and lets its pagers settle. Each test clicks views,
 * advances the paused main looper with idle, and asserts on visibility, pager positions and what
 * PreferenceUtil holds afterwards. Any step that scrolls a pager must be followed by settle,
 * because shownDayTitle and noteInRow read whichever page sits at the pager's current scroll.
 * ProfilePanelTest reuses the package-visible helpers.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import static com.galnelor.everyday.periodtracker.periodcalendar.activity.StartFlowTest.DATE;
import static com.galnelor.everyday.periodtracker.periodcalendar.activity.StartFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.NoteDataLoader;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.views.custom.PasswordKeypadView;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Moves today's date by the given number of days and formats it with StartFlowTest.DATE, the
     * form in which preference dates are stored and compared. Calendar.add carries into month and
     * year, so -40 can land in an earlier month or year.
     */
    static String daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return DATE.format(day.getTime());
    }

    /**
     * As after the introduction: the last period began 12 days ago; today holds a mood note and a
     * text note, tomorrow a flow note. The main screen opens with its pages and panels.
     */
    static MainActivity openMainScreen() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Runs AsyncTask background work directly on the calling thread, so loaders that the
        // activity starts finish without waiting on worker threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing first launch puts the app in the state that the introduction flow in
        // StartFlowTest leaves behind.
        PreferenceUtil.setFirstLaunch(context, false);
        // The first import date and the last period both sit twelve days back; ProfilePanelTest's
        // "Ovulation in 1 Day" title depends on this offset under the default cycle length.
        PreferenceUtil.setFirstImportDate(context, daysFromToday(-12));
        PreferenceUtil.setLastPeriodDate(context, daysFromToday(-12));
        // The note kinds must be loaded before they are read below; the positions 0 and 2 used
        // here depend on the order in which NoteDataLoader stores the kinds.
        NoteDataLoader.loadNotes(context);
        ArrayList<KindNoteModel> kinds = PreferenceUtil.getKindNoteModels(context);
        // A NoteModel of type "note" is a free-text note, and its text is what getDescription
        // returns when the tests read stored notes back.
        NoteModel text = new NoteModel(context.getString(R.string.note), "ic_add_note", "null", "bg_img_note", "note", "", "null", "Drink water", true);
        // Notes are stored per formatted date: today gets two notes, in row order mood then text,
        // and tomorrow gets one.
        PreferenceUtil.setDoneNoteModels(context, new ArrayList<>(Arrays.asList(
                new DoneNoteModel(daysFromToday(0), new ArrayList<>(Arrays.asList(kinds.get(2).getNoteModels().get(0), text))),
                new DoneNoteModel(daysFromToday(1), new ArrayList<>(Arrays.asList(kinds.get(0).getNoteModels().get(0)))))));
        // Day models are derived from the stored periods and notes, so they must be rebuilt after
        // the notes change and before the activity reads them.
        CycleDayBuilder.buildDayModels(context);
        // setup() drives the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main);
        return main;
    }

    /** Lets the pagers' scrolls run out: Robolectric draws no frames, so computeScroll is called here. */
    static void settle(MainActivity main) {
        // The first idle runs the posted layout work and starts the pager scrolls.
        idle(1000);
        ViewPager status = main.dayPagerView.findViewById(R.id.vp_today_view__status);
        // With the clock already 1000 ms ahead, the first call moves the scroller to its end
        // position. The second call finds it finished and completes the scroll, which posts the
        // end-of-scroll work that the last idle then runs.
        status.computeScroll();
        status.computeScroll();
        main.viewPager.computeScroll();
        idle(1000);
    }

    /** The two title lines of the day that the today page shows. */
    static String shownDayTitle(MainActivity main) {
        // The child order of a ViewPager is not page order, so the shown page is found as the
        // child whose left edge equals the pager's scrollX.
        ViewPager status = main.dayPagerView.findViewById(R.id.vp_today_view__status);
        for (int i = 0; i < status.getChildCount(); i++) {
            View page = status.getChildAt(i);
            if (page.getLeft() == status.getScrollX()) {
                return ((TextView) page.findViewById(R.id.txv_today_status__title1)).getText() + " "
                        + ((TextView) page.findViewById(R.id.txv_today_status__title2)).getText();
            }
        }
        // Reached when no page is aligned, for example while a scroll is still half done because
        // settle was not called.
        throw new AssertionError("no day shown");
    }

    /**
     * Only positions the RecyclerView has laid out have a view holder; any other position gives
     * null here.
     */
    private static View noteInRow(MainActivity main, int position) {
        RecyclerView row = main.dayPagerView.findViewById(R.id.rcv_today_view__note);
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The index of today in the day models, which is also the today pager's position when it shows
     * today.
     */
    private static int today() {
        return CycleDayBuilder.toDayIndex(daysFromToday(0));
    }

    @Test
    public void theBottomBarSwitchesPagesAndEditedPeriodDatesReloadThem() {
        MainActivity main = openMainScreen();
        View todayTab = main.findViewById(R.id.txv_bottom_navigation__today);
        View calendarTab = main.findViewById(R.id.txv_bottom_navigation__calendar);
        assertTrue(todayTab.isSelected());
        calendarTab.performClick();
        // A short idle lets the click's posted page change run before the pager is read.
        idle(100);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(calendarTab.isSelected());
        todayTab.performClick();
        idle(100);
        assertEquals(0, main.viewPager.getCurrentItem());

        // The today page's link opens the calendar page in edit mode.
        main.dayPagerView.findViewById(R.id.txv_fragment_track__edit_period_date).performClick();
        idle(100);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(calendarTab.isSelected());
        View saveBar = main.calendarPage.findViewById(R.id.lnl_calendar_view__button);
        assertEquals(View.VISIBLE, saveBar.getVisibility());
        assertEquals(View.GONE, main.calendarPage.findViewById(R.id.txv_calendar_view__edit_period_dates).getVisibility());

        // In edit mode, tapping a day forty days back and saving makes that day a period day and
        // moves the first import date back to it.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -40);
        StartFlowTest.tapDay((CalendarView) main.calendarPage.findViewById(R.id.cav_calendarview__calendar_track), earlier);
        main.calendarPage.findViewById(R.id.btn_calendar_view__save).performClick();
        // Saving rebuilds the pages and scrolls the today pager, so the scroll has to settle
        // before the pages are read.
        settle(main);
        assertEquals(daysFromToday(-40), PreferenceUtil.getFirstImportDate(main));
        assertEquals("type_period", PreferenceUtil.getDayPeriods(main).get(CycleDayBuilder.toDayIndex(daysFromToday(-40))).getType());
        assertEquals(View.GONE, saveBar.getVisibility());
        assertEquals(View.VISIBLE, main.calendarPage.findViewById(R.id.txv_calendar_view__edit_period_dates).getVisibility());
        // The today page was built again from the new days and shows today.
        assertEquals(today(), main.dayPagerView.getCurrentPosition());
    }

    @Test
    public void aTextNoteShowsOnTheCardAndALaterDayAsksToAddNotesForToday() {
        MainActivity main = openMainScreen();
        assertEquals(today(), main.dayPagerView.getCurrentPosition());
        // Position 1 of today's row is the text note, following the stored order of mood note then
        // text note.
        noteInRow(main, 1).performClick();
        idle(400);
        assertEquals(View.VISIBLE, main.noteCard.getVisibility());
        assertEquals("Drink water", main.noteCardText.getText().toString());
        // The card hides by itself: four more seconds of looper time leave it gone.
        idle(4000);
        assertEquals(View.GONE, main.noteCard.getVisibility());

        // A smooth scroll to tomorrow, which settle completes before the row is read.
        main.dayPagerView.getIndicatorViewPager().setCurrentItem(today() + 1, true);
        settle(main);
        // Tomorrow's only note is at position 0. Tapping a note on a later day shows the card
        // offering today instead of opening the notes panel.
        noteInRow(main, 0).performClick();
        idle(400);
        assertEquals(View.VISIBLE, main.cantImportCard.getVisibility());
        assertTrue(main.importTodayText.getText().toString().startsWith(main.getString(R.string.add_them_for_today)));
        assertEquals(View.GONE, main.noteOfDayView.getVisibility());
        // A tap on the card opens today's notes.
        main.cantImportCard.performClick();
        idle(2000);
        assertEquals(View.GONE, main.cantImportCard.getVisibility());
        assertEquals(View.VISIBLE, main.noteOfDayView.getVisibility());
        assertEquals(notesTitle(0), ProfilePanelTest.text(main.noteOfDayView, R.id.txv_note_of_day__date_selected));
    }

    /**
     * The header format of the notes panel, such as a month name followed by a two-digit day, in
     * the default locale.
     */
    private static String notesTitle(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new java.text.SimpleDateFormat("MMMM dd").format(day.getTime());
    }

    /**
     * The notes panel nests two lists: the outer one holds one item per kind, and each kind item
     * holds its own list of notes. Only laid-out positions can be tapped.
     */
    private static void tapNote(MainActivity main, int kind, int note) {
        RecyclerView kinds = main.noteOfDayView.findViewById(R.id.rcv_note_of_day__import_note);
        RecyclerView notes = kinds.findViewHolderForAdapterPosition(kind).itemView.findViewById(R.id.rcv_item_kind_note);
        notes.findViewHolderForAdapterPosition(note).itemView.performClick();
        idle(1000);
    }

    @Test
    public void theAddNoteLinkOpensTheDaysNotesWhereBackAsksAsTheArrowDoesAndSaveKeepsTheTextNote() {
        MainActivity main = openMainScreen();
        View addNote = main.dayPagerView.findViewById(R.id.txv_today_view__add_note);
        addNote.performClick();
        idle(2000);
        assertEquals(View.VISIBLE, main.noteOfDayView.getVisibility());
        assertEquals(notesTitle(0), ProfilePanelTest.text(main.noteOfDayView, R.id.txv_note_of_day__date_selected));
        // Unchanged, the day's text note included: Back closes.
        main.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.noteOfDayView.getVisibility());

        addNote.performClick();
        idle(2000);
        // Tapping a note changes the day's selection, so the next Back asks whether to save
        // instead of closing.
        tapNote(main, 0, 1);
        main.onBackPressed();
        android.app.AlertDialog asks = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.do_you_want_to_save_the_note), shadowOf(asks).getMessage().toString());
        // After this button the panel closes, and the stored day ends up with three notes: the
        // mood note, the text note and the note just tapped.
        asks.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertEquals(View.GONE, main.noteOfDayView.getVisibility());
        // Rebuilding turns the stored done notes into the day model that getDayPeriods returns.
        CycleDayBuilder.buildDayModels(main);
        ArrayList<String> stored = new ArrayList<>();
        for (NoteModel note : PreferenceUtil.getDayPeriods(main).get(today()).getNoteModels()) {
            // A text note is identified by its text, and any other note by its name.
            stored.add(note.getType().equals("note") ? note.getDescription() : note.getNameNote());
        }
        assertTrue(stored.toString(), stored.contains("Drink water"));
        assertEquals(3, stored.size());
    }

    @Test
    public void theCalendarsDayPanelShowsTheTextNoteAndItsNotesOpenThatDay() {
        MainActivity main = openMainScreen();
        // Yesterday gets a mood note and a text note appended to the stored notes, and the day
        // models are rebuilt before the calendar opens, so the day panel can show them.
        ArrayList<DoneNoteModel> done = PreferenceUtil.getDoneNoteModels(main);
        NoteModel text = new NoteModel(main.getString(R.string.note), "ic_add_note", "null", "bg_img_note", "note", "", "null", "Slept badly", true);
        done.add(new DoneNoteModel(daysFromToday(-1), new ArrayList<>(Arrays.asList(
                PreferenceUtil.getKindNoteModels(main).get(2).getNoteModels().get(0), text))));
        PreferenceUtil.setDoneNoteModels(main, done);
        CycleDayBuilder.buildDayModels(main);
        main.findViewById(R.id.txv_bottom_navigation__calendar).performClick();
        idle(100);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        StartFlowTest.tapDay((CalendarView) main.calendarPage.findViewById(R.id.cav_calendarview__calendar_track), yesterday);
        idle(1000);
        View panel = main.calendarPage.noteCalendarView;
        // Tapping yesterday opens the calendar's day panel, whose text block shows the text note.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.lnl_note_of_day__note_text).getVisibility());
        assertEquals("Slept badly", ProfilePanelTest.text(panel, R.id.txv_note_calendar__note_text));
        // The text block is closed before the panel's note row is tapped.
        panel.findViewById(R.id.imv_note_calendar__close_note_text).performClick();
        idle(100);
        RecyclerView notes = panel.findViewById(R.id.rcv_note_calendar__note);
        // A tap on the first note opens the notes panel for that same day, yesterday, not for
        // today.
        notes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2000);
        assertEquals(View.VISIBLE, main.noteOfDayView.getVisibility());
        assertEquals(notesTitle(-1), ProfilePanelTest.text(main.noteOfDayView, R.id.txv_note_of_day__date_selected));
    }

    @Test
    public void theNotesRowOpensTheNotesOfTheDayAndATapThereUpdatesTheRow() {
        MainActivity main = openMainScreen();
        noteInRow(main, 0).performClick();
        idle(2000);
        assertEquals(View.VISIBLE, main.noteOfDayView.getVisibility());
        RecyclerView kinds = main.noteOfDayView.findViewById(R.id.rcv_note_of_day__import_note);
        // The first kind's list; tapping its note at position 1 adds that note to today.
        RecyclerView flow = kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcv_item_kind_note);
        flow.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row reloads through the today pager, so the pager has to settle before it is
        // counted.
        settle(main);
        RecyclerView row = main.dayPagerView.findViewById(R.id.rcv_today_view__note);
        // Three notes: the two seeded ones and the one just added, both on screen and in storage.
        assertEquals(3, row.getAdapter().getItemCount());
        assertEquals(3, PreferenceUtil.getDayPeriods(main).get(today()).getNoteModels().size());
    }

    @Test
    public void withACodeStoredTheMainScreenOpensBehindTheKeypad() {
        // Secure access and the code are stored before the activity starts, so it opens with the
        // keypad placed in loginLayout.
        PreferenceUtil.setSecureAccess(RuntimeEnvironment.getApplication(), true);
        PreferenceUtil.setPassword(RuntimeEnvironment.getApplication(), "1234");
        MainActivity main = openMainScreen();
        assertEquals(1, main.loginLayout.getChildCount());
        assertTrue(main.loginLayout.getChildAt(0) instanceof PasswordKeypadView);
        // Back does not pass the keypad.
        main.onBackPressed();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Entering the digits 1, 2, 3 and 4 matches the stored code and unlocks the screen.
        for (int key : new int[]{R.id.txv_login_view__no1, R.id.txv_login_view__no2, R.id.txv_login_view__no3, R.id.txv_login_view__no4}) {
            main.loginLayout.findViewById(key).performClick();
        }
        idle(1000);
        assertEquals(View.GONE, main.loginLayout.getChildAt(0).getVisibility());
        // Once the keypad is gone, Back reaches the main screen's own handling and shows the
        // rating dialog.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksForARatingUntilRatedThenOffersTheExitPanel() {
        MainActivity main = openMainScreen();
        // While the app is not rated, Back shows the rating dialog instead of leaving.
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Three stars, then rate, then send feedback marks the app as rated and leaves the
        // activity running.
        rate.findViewById(com.cyrilix.dialog.IdRes.imb_dialog_rate__3star).performClick();
        rate.findViewById(com.cyrilix.dialog.IdRes.btn_dialog_rate__rate).performClick();
        rate.findViewById(com.cyrilix.dialog.IdRes.btn_dialog_rate__sendFeedback).performClick();
        assertTrue(PreferenceUtil.isRateApp(main));
        assertFalse(main.isFinishing());

        // With the app rated, Back shows the exit panel instead, and its exit button finishes the
        // activity.
        main.onBackPressed();
        idle(500);
        assertEquals(View.VISIBLE, main.exitAppView.getVisibility());
        main.exitAppView.findViewById(R.id.txv_exit_app__exitButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dismissingTheRatingFinishes() {
        MainActivity main = openMainScreen();
        main.onBackPressed();
        // Cancelling the rating leaves the app unrated and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(com.cyrilix.dialog.IdRes.btn_dialog_rate__cancel).performClick();
        assertFalse(PreferenceUtil.isRateApp(main));
        assertTrue(main.isFinishing());
    }
}
