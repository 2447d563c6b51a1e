/*
 * Tests the period calendar page: a month calendar with period, ovulation and note marks, a
 * month/year mode menu, a notes panel opened by tapping a day, and an edit mode that adds, changes
 * or drops periods before saving or cancelling. The marks are drawn rather than held in views, so
 * drawnDays records what a shown MonthView draws on a recording Canvas and groups the shapes by
 * the cell of each day number. tap uses those text positions to send touches to the right cell.
 * shown walks the view tree and follows only the ViewPager page at the current scroll, so the
 * helpers see just what is on screen. Periods are stored through PreferenceUtil and
 * CycleDayBuilder, saves run AsyncTasks inline, and results are read from the stored cycles, the
 * day models and the event-bus commands that a Subscriber records.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.NoteDataLoader;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;
import com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom.CustomYearView;
import com.haibin.calendarview.MonthView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PeriodEditCalendarViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    private final Calendar now = Calendar.getInstance();
    /**
     * One-based, because Calendar.MONTH counts from 0.
     */
    private final int month = now.get(Calendar.MONTH) + 1;
    /**
     * Month names, indexed 0 to 11.
     */
    private final String[] months = activity.getResources().getStringArray(R.array.month_string_array);

    /** dd/MM/yyyy of a day of this month. */
    private String thisMonth(int day) {
        // Zero-padded to match dd/MM/yyyy; day 3 of month 5 in year Y gives "03/05/Y".
        return String.format("%02d/%02d/%d", day, month, now.get(Calendar.YEAR));
    }

    private void storePeriod(String start) {
        PreferenceUtil.setFirstImportDate(activity, start);
        PreferenceUtil.setLastPeriodDate(activity, start);
        // Both dates are set to the same start, then the day models are rebuilt from it.
        CycleDayBuilder.buildDayModels(activity);
    }

    /** dd/MM/yyyy of the day days after today. */
    private String fromToday(int days) {
        Calendar day = Calendar.getInstance();
        // Adding days rolls over month and year ends, so -60 can land two months back.
        day.add(Calendar.DAY_OF_MONTH, days);
        return format.format(day.getTime());
    }

    private static com.haibin.calendarview.Calendar calendarDay(String date) {
        // Expects dd/MM/yyyy. The month goes in as written, one-based, the same way tap hands it
        // to scrollToCalendar.
        String[] parts = date.split("/");
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(Integer.parseInt(parts[2]));
        day.setMonth(Integer.parseInt(parts[1]));
        day.setDay(Integer.parseInt(parts[0]));
        return day;
    }

    private PeriodEditCalendarView showPage() {
        PeriodEditCalendarView page = new PeriodEditCalendarView(activity);
        activity.setContentView(page);
        // Runs delayed UI tasks so the calendar is laid out and scrolled before anything is
        // measured or drawn.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return page;
    }

    /** The views of a type on the pages the calendar shows. */
    private static <T extends View> List<T> shown(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            // A match is collected without searching inside it.
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Hidden groups are skipped. Inside a ViewPager, only the child whose left edge
                // equals the pager's scroll offset, the page in view, is followed; neighbouring
                // pages stay attached but off screen.
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    shown(group.getChildAt(i), type, found);
                }
            }
        }
        return found;
    }

    private static MonthView shownMonth(PeriodEditCalendarView page) {
        // The first MonthView found is the month on screen; this throws if none is shown.
        return shown(page.calendarView, MonthView.class, new ArrayList<MonthView>()).get(0);
    }

    /** One thing drawn: a text, circle or oval, where, with a copy of its paint. */
    private static class Mark {
        final String text;
        final float x;
        final float y;
        final Paint paint;

        Mark(String text, float x, float y, Paint paint) {
            this.text = text;
            this.x = x;
            this.y = y;
            // The paint is copied so that later changes the view makes to the same object do not
            // alter what was recorded.
            this.paint = new Paint(paint);
        }
    }

    /**
     * Only text, circles and ovals are recorded; other draw calls go to Canvas itself. Ovals are
     * stored by their centre, so both kinds of shape are matched to cells the same way.
     */
    private static class Recorder extends Canvas {
        final List<Mark> texts = new ArrayList<>();
        final List<Mark> shapes = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(new Mark(text, x, y, paint));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            shapes.add(new Mark("circle", cx, cy, paint));
        }

        @Override
        public void drawOval(RectF oval, Paint paint) {
            shapes.add(new Mark("oval", oval.centerX(), oval.centerY(), paint));
        }
    }

    /** What the shown month draws in each of its days' cells, by day of the month. */
    private static Map<Integer, List<Mark>> drawnDays(MonthView view) {
        Recorder recorder = new Recorder();
        view.draw(recorder);
        float width = view.getWidth() / 7f;
        // Cell size assumes 7 columns and 6 rows spread over the whole view.
        float height = view.getHeight() / 6f;
        int first = 0;
        // Skips the trailing days of the previous month: the first "1" drawn is taken as this
        // month's first day. With no "1", this runs off the list and throws.
        while (!recorder.texts.get(first).text.equals("1")) {
            first++;
        }
        Map<Integer, List<Mark>> days = new HashMap<>();
        // Continues while the texts count 1, 2, 3 in order, and stops at the first that breaks the
        // run, such as the next month's "1" after the last day.
        for (int i = first; i < recorder.texts.size() && recorder.texts.get(i).text.equals(String.valueOf(i - first + 1)); i++) {
            Mark text = recorder.texts.get(i);
            List<Mark> cell = new ArrayList<>();
            cell.add(text);
            for (Mark shape : recorder.shapes) {
                // A shape belongs to a day when it lies within half a cell of the number on both
                // axes. For example, with cells 100 wide, a circle 40 px to the side of the number
                // counts.
                if (Math.abs(shape.x - text.x) < width / 2 && Math.abs(shape.y - text.y) < height / 2) {
                    cell.add(shape);
                }
            }
            days.put(i - first + 1, cell);
        }
        return days;
    }

    private boolean hasShape(List<Mark> cell, String kind, int colorId, Paint.Style style) {
        for (Mark mark : cell) {
            // A colorId of 0 or a null style matches any value, so the oval checks ignore colour
            // and style.
            if (mark.text.equals(kind) && (colorId == 0 || mark.paint.getColor() == activity.getResources().getColor(colorId))
                    && (style == null || mark.paint.getStyle() == style)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the month of a dd/MM/yyyy day and taps the day. */
    private static void tap(PeriodEditCalendarView page, String date) {
        com.haibin.calendarview.Calendar day = calendarDay(date);
        // Scrolls to the day's month first, so the day is on the page that shownMonth finds.
        page.calendarView.scrollToCalendar(day.getYear(), day.getMonth(), day.getDay());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        MonthView view = shownMonth(page);
        Mark text = drawnDays(view).get(day.getDay()).get(0);
        long time = SystemClock.uptimeMillis();
        // The touch lands 4 px above the number's baseline, inside its cell. The down and up come
        // 50 ms apart, which makes a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, text.x, text.y - 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, text.x, text.y - 4, 0));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    private static List<String> starts() {
        List<String> starts = new ArrayList<>();
        for (TheFirstCycleModel cycle : PreferenceUtil.getFirstCycleModels(RuntimeEnvironment.getApplication())) {
            // Each stored cycle becomes "start-end", kept in stored order, so the assertions also
            // check the sorting.
            starts.add(cycle.getDateStart() + "-" + cycle.getDateEnd());
        }
        return starts;
    }

    /** Stands in for MainActivity: records the commands and opens edit mode when asked. */
    public static class Subscriber {
        final PeriodEditCalendarView page;
        final List<String> commands = new ArrayList<>();

        Subscriber(PeriodEditCalendarView page) {
            this.page = page;
        }

        @Subscribe
        public void on(EventBusEntity entity) {
            commands.add(entity.getCommand());
            // Entering edit mode on this command is what makes the edit-dates click take effect in
            // these tests.
            if (entity.getCommand().equals(EventBusEntity.ON_OPEN_EDIT_PERIOD_DATES)) {
                page.enterEditMode();
            }
        }
    }

    private Subscriber subscriber;

    private Subscriber subscribe(PeriodEditCalendarView page) {
        subscriber = new Subscriber(page);
        EventBus.getDefault().register(subscriber);
        return subscriber;
    }

    @After
    public void unsubscribe() {
        // Only tests that called subscribe registered a subscriber; in the others the field stays
        // null.
        if (subscriber != null) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static void clickMenu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the latest popup's item listener directly with the chosen item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private void assertMonthHeader(PeriodEditCalendarView page, int shownMonth) {
        // Neighbouring month names. For month 1, (1 + 10) % 12 is 11, which is December; for month
        // 12, 12 % 12 is 0, which is January.
        assertEquals(months[(shownMonth + 10) % 12], text(page.lastMonthText));
        assertEquals(months[shownMonth - 1], text(page.currentMonthText));
        assertEquals(months[shownMonth % 12], text(page.nextMonthText));
    }

    private static void assertFilledCirclesAreWhole(List<Mark> marks) {
        int filled = 0;
        for (Mark mark : marks) {
            // Counts filled shapes that are not ovals and requires each to have no path effect, so
            // a dash left on a shared paint would fail.
            if (mark.paint.getStyle() == Paint.Style.FILL && !mark.text.equals("oval")) {
                assertNull(mark.paint.getPathEffect());
                filled++;
            }
        }
        // At least one filled shape must exist, so the check above cannot pass with nothing drawn.
        assertTrue(filled > 0);
    }

    @Test
    public void theCalendarPageShowsTheMonthsMarksAndSwitchesBetweenMonthAndYear() {
        // Stored before the day models are built, so day 16 of this month is the done-note day
        // that gets the oval.
        PreferenceUtil.setDoneNotePosition(activity, String.valueOf(CycleDayBuilder.toDayIndex(thisMonth(16))));
        storePeriod(thisMonth(1));
        PeriodEditCalendarView page = showPage();

        Map<Integer, List<Mark>> days = drawnDays(shownMonth(page));
        // With a period starting on the 1st: day 3 has a stroked period circle, day 14 a filled
        // ovulation circle, and day 16 a stroked ovulation circle plus the oval, while day 15 has
        // no oval.
        assertTrue(hasShape(days.get(3), "circle", R.color.color_period, Paint.Style.STROKE));
        assertTrue(hasShape(days.get(14), "circle", R.color.color_ovulation_medium, Paint.Style.FILL));
        // Drawn after the dashed circles of days 9 to 13, the filled one is whole, here and in the year.
        assertFilledCirclesAreWhole(days.get(14));
        assertTrue(hasShape(days.get(16), "circle", R.color.color_ovulation_medium, Paint.Style.STROKE));
        assertTrue(hasShape(days.get(16), "oval", 0, null));
        assertFalse(hasShape(days.get(15), "oval", 0, null));
        assertMonthHeader(page, month);
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(page.yearText));

        page.modeLayout.performClick();
        clickMenu(R.id.menu_year);
        Recorder year = new Recorder();
        // The year view shows twelve month views in order, so index month - 1 is this month.
        shown(page.calendarView, CustomYearView.class, new ArrayList<CustomYearView>()).get(month - 1).draw(year);
        assertFilledCirclesAreWhole(year.shapes);
        assertEquals(activity.getString(R.string.year), text(page.modeText));
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 1), text(page.lastMonthText));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(page.currentMonthText));
        // The edit-dates link is hidden in year mode and comes back in month mode.
        assertEquals(View.GONE, page.editDatesText.getVisibility());
        page.modeLayout.performClick();
        clickMenu(R.id.menu_month);
        assertEquals(activity.getString(R.string.month), text(page.modeText));
        assertMonthHeader(page, month);
        assertEquals(View.VISIBLE, page.editDatesText.getVisibility());

        page.modeLayout.performClick();
        clickMenu(R.id.menu_year);
        // The next month, wrapping December (12 % 12 + 1) to January.
        int otherMonth = month % 12 + 1;
        shown(page.calendarView, CustomYearView.class, new ArrayList<CustomYearView>()).get(otherMonth - 1).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertMonthHeader(page, otherMonth);
        assertEquals(View.VISIBLE, page.todayText.getVisibility());
        // On another month, day 3 has only its number drawn, and the Today button appears;
        // pressing it returns to this month and shows the period mark again.
        assertFalse(drawnDays(shownMonth(page)).get(3).size() > 1);

        page.todayText.performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertMonthHeader(page, month);
        assertEquals(View.GONE, page.todayText.getVisibility());
        assertTrue(hasShape(drawnDays(shownMonth(page)).get(3), "circle", R.color.color_period, Paint.Style.STROKE));
    }

    @Test
    public void theSameMonthOfLastYearShowsTodayAndKeepsItsYearThroughTheYearMode() {
        storePeriod(thisMonth(1));
        PeriodEditCalendarView page = showPage();
        // Child 1 of the calendar view is taken as the month pager; going back 12 pages shows this
        // month of last year.
        ViewPager monthPager = (ViewPager) page.calendarView.getChildAt(1);
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 12, false);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(View.VISIBLE, page.todayText.getVisibility());
        page.modeLayout.performClick();
        clickMenu(R.id.menu_year);
        page.modeLayout.performClick();
        clickMenu(R.id.menu_month);
        assertMonthHeader(page, month);
        // After a round trip through year mode, the page stays on last year, and the Today button
        // stays visible.
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 1), text(page.yearText));
        assertEquals(View.VISIBLE, page.todayText.getVisibility());
    }

    @Test
    public void tappingADayShowsItsTitleAndNotes() {
        NoteDataLoader.loadNotes(activity);
        NoteModel flow = PreferenceUtil.getKindNoteModels(activity).get(0).getNoteModels().get(1);
        NoteModel text = new NoteModel(activity.getString(R.string.note), "ic_add_note", "null", "bg_img_note",
                "note", "", "null", "Slept badly", true);
        // Day 16 holds one flow note and one text note.
        PreferenceUtil.setDoneNoteModels(activity, new ArrayList<>(Arrays.asList(
                new DoneNoteModel(thisMonth(16), new ArrayList<>(Arrays.asList(flow, text))))));
        storePeriod(thisMonth(1));
        PeriodEditCalendarView page = showPage();

        tap(page, thisMonth(16));
        NoteCalendarView notes = page.noteCalendarView;
        assertTrue(notes.isVisible());
        // A cycle that began on the 1st makes the 16th cycle day 16.
        assertEquals("16 " + months[month - 1] + ", " + activity.getString(R.string.cycle_day) + " 16",
                text((TextView) notes.findViewById(R.id.txv_note_calendar__title)));
        RecyclerView list = notes.findViewById(R.id.rcv_note_calendar__note);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(flow.getNameNote(), text((TextView) list.getChildAt(0).findViewById(R.id.txv_item_note_today__note)));
        // The text note appears in its own field; the list shows the other note first.
        assertEquals("Slept badly", text((TextView) notes.findViewById(R.id.txv_note_calendar__note_text)));
        // A day outside the stored span shows no notes; the span's last day has its entry.
        tap(page, "15/06/" + (now.get(Calendar.YEAR) - 2));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, notes.findViewById(R.id.lnl_note_of_day__note_text).getVisibility());
        tap(page, "31/12/" + (now.get(Calendar.YEAR) + 1));
        // Only the start of the title is checked.
        assertTrue(text((TextView) notes.findViewById(R.id.txv_note_calendar__title)).startsWith("31 " + months[11]));

        // Switching the calendar mode hides the notes panel.
        click(page, R.id.lnl_calendar_view__mode_calendar);
        assertFalse(notes.isVisible());
    }

    @Test
    public void editModeTapsAddAPeriodAndSaveStoresTheSortedCyclesAndRebuildsTheDays() {
        storePeriod(fromToday(-10));
        PeriodEditCalendarView page = showPage();
        Subscriber subscriber = subscribe(page);
        // The click posts the open-edit command, and the subscriber's enterEditMode call starts
        // edit mode.
        click(page, R.id.txv_calendar_view__edit_period_dates);

        tap(page, fromToday(-60));
        Map<Integer, List<Mark>> days = drawnDays(shownMonth(page));
        // Before saving, the tapped day already shows a stroked period circle.
        assertTrue(hasShape(days.get(calendarDay(fromToday(-60)).getDay()), "circle", R.color.color_period, Paint.Style.STROKE));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(page, R.id.btn_calendar_view__save);

        // Both periods run five days, start to start + 4, and are sorted oldest first. The first
        // import date moves to the added start, while the last period date stays on the newest
        // one.
        assertEquals(Arrays.asList(fromToday(-60) + "-" + fromToday(-56), fromToday(-10) + "-" + fromToday(-6)), starts());
        assertEquals(fromToday(-60), PreferenceUtil.getFirstImportDate(activity));
        assertEquals(fromToday(-10), PreferenceUtil.getLastPeriodDate(activity));
        DayModel added = PreferenceUtil.getDayPeriods(activity).get(CycleDayBuilder.toDayIndex(fromToday(-60)));
        assertEquals("type_period", added.getType());
        assertEquals("location_start", added.getLocation());
        // The saved periods are announced with the close and changed-dates commands, and the
        // save/cancel buttons are hidden.
        assertTrue(subscriber.commands.containsAll(Arrays.asList(EventBusEntity.ON_CLOSE_EDIT_PERIOD_DATES,
                EventBusEntity.ON_CHANGE_DATE_PERIOD)));
        assertEquals(View.GONE, page.buttonLayout.getVisibility());
    }

    @Test
    public void aTappedDayExtendsShrinksOrRemovesAPeriodAndLaterOrNearbyDaysAreRefused() {
        storePeriod(fromToday(-40));
        PeriodEditCalendarView page = showPage();
        // Edit mode is entered and days are selected directly, without touches or the event bus.
        page.enterEditMode();
        // The result -41 to -36 requires this trace: +2 is refused; -35 extends -40 to -36 to end
        // on -35; a second -35 takes that day off again; -41 extends the start; -30 is refused; -5
        // adds a period and a second -5 removes it.
        for (String day : new String[]{fromToday(2), fromToday(-35), fromToday(-35), fromToday(-41),
                fromToday(-30), fromToday(-5), fromToday(-5)}) {
            page.onDaySelected(calendarDay(day));
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(page, R.id.btn_calendar_view__save);
        assertEquals(Arrays.asList(fromToday(-41) + "-" + fromToday(-36)), starts());
    }

    @Test
    public void cancelDropsTheEdits() {
        storePeriod(fromToday(-40));
        PeriodEditCalendarView page = showPage();
        Subscriber subscriber = subscribe(page);
        click(page, R.id.txv_calendar_view__edit_period_dates);
        tap(page, fromToday(-41));
        tap(page, fromToday(-5));
        click(page, R.id.btn_calendar_view__cancle);

        // After cancel, only the stored -40 to -36 period remains, the close command is posted and
        // the buttons are hidden.
        assertEquals(Arrays.asList(fromToday(-40) + "-" + fromToday(-36)), starts());
        assertTrue(subscriber.commands.contains(EventBusEntity.ON_CLOSE_EDIT_PERIOD_DATES));
        assertEquals(View.GONE, page.buttonLayout.getVisibility());
        Map<Integer, List<Mark>> days = drawnDays(shownMonth(page));
        assertFalse(hasShape(days.get(calendarDay(fromToday(-5)).getDay()), "circle", R.color.color_period, Paint.Style.STROKE));
        // The next edit session starts from the stored periods alone.
        click(page, R.id.txv_calendar_view__edit_period_dates);
        days = drawnDays(shownMonth(page));
        assertFalse(hasShape(days.get(calendarDay(fromToday(-5)).getDay()), "circle", R.color.color_period, Paint.Style.STROKE));
    }

    @Test
    public void theInformationGuideOpensAndCloses() {
        storePeriod(thisMonth(1));
        PeriodEditCalendarView page = showPage();
        click(page, R.id.imv_calendar_view__information_guide);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The guide dialog's close view dismisses it.
        dialog.findViewById(R.id.imv_dialog_information_guide__cloes).performClick();
        assertFalse(dialog.isShowing());
    }
}
