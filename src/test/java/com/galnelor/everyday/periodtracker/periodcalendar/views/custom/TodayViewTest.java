/*
 * Robolectric tests for TodayView, run against seeded data. setUp stores a last period date and
 * first import date twelve days back, loads the note catalogue, and saves done notes for today
 * (two) and tomorrow (one). It then builds the day models with CycleDayBuilder and moves the
 * view's pager to today's index. assertShowsDay checks a position against the stored DayModel: the
 * current pager item, the selected indicator tab, the texts of the visible page, which background
 * layer is opaque, the month title and the notes row. Further tests move between days by swipe and
 * tab tap, and check the EventBus commands that clicks post into posted.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TodayViewTest {
    /**
     * Dates go to PreferenceUtil and CycleDayBuilder.toDayIndex as dd/MM/yyyy strings, so this one
     * format serves both.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Keeps whole entities rather than command strings, because the note test also reads
     * getTypeNote.
     */
    private final List<EventBusEntity> posted = new ArrayList<>();
    private TodayView todayView;
    private int today;

    @Subscribe
    public void on(EventBusEntity entity) {
        posted.add(entity);
    }

    private String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so for example -12 in the first days of a
        // month gives a date in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return dateFormat.format(calendar.getTime());
    }

    /** The last period began 12 days ago: today is a medium-chance day, tomorrow ovulation. */
    @Before
    public void setUp() {
        // A plain Activity: FragmentActivity stops with NoClassDefFoundError LifecycleEventObserver
        // while the build resolves androidx.lifecycle 2.0.0 (activity 1.0.0 needs 2.1.0).
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity;
        PreferenceUtil.setFirstImportDate(context, daysFromToday(-12));
        PreferenceUtil.setLastPeriodDate(context, daysFromToday(-12));
        // The catalogue must be loaded before getKindNoteModels is read; the first note of kind
        // groups 2 and 0 is then reused below.
        NoteDataLoader.loadNotes(context);
        NoteModel mood = PreferenceUtil.getKindNoteModels(context).get(2).getNoteModels().get(0);
        // A hand-built text note whose body "Drink water" is what the tap test expects back as the
        // posted type note.
        NoteModel text = new NoteModel(context.getString(R.string.note), "ic_add_note", "null", "bg_img_note", "note", "", "null", "Drink water", true);
        NoteModel flow = PreferenceUtil.getKindNoteModels(context).get(0).getNoteModels().get(0);
        // Today gets two notes and tomorrow one, matching the row sizes of 2 and 1 asserted later.
        PreferenceUtil.setDoneNoteModels(context, new ArrayList<>(Arrays.asList(
                new DoneNoteModel(daysFromToday(0), new ArrayList<>(Arrays.asList(mood, text))),
                new DoneNoteModel(daysFromToday(1), new ArrayList<>(Arrays.asList(flow))))));
        // Runs after the preferences are seeded so the day models include these notes;
        // assertShowsDay reads the result back through getDayPeriods.
        CycleDayBuilder.buildDayModels(context);

        todayView = new TodayView(activity);
        activity.setContentView(todayView);
        today = CycleDayBuilder.toDayIndex(daysFromToday(0));
        // A smooth scroll only starts here; settle() brings it to its end.
        todayView.getIndicatorViewPager().setCurrentItem(today, true);
        settle();
        // Registering after settle keeps setup posts out of posted, so tests can rely on
        // posted.get(0) being their own first click.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Lets a pager scroll run out: Robolectric draws no frames, so computeScroll is called here. */
    private void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a second of idle time the scroll's duration has passed, so computeScroll moves the
        // pager to the scroller's end; the last idle runs whatever that move posted.
        pager().computeScroll();
        pager().computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private ViewPager pager() {
        return todayView.findViewById(R.id.vp_today_view__status);
    }

    private View tab(int position) {
        // findViewHolderForAdapterPosition returns null for a tab that is not laid out, so asking
        // for a far-off position fails with a NullPointerException.
        return ((RecyclerView) todayView.findViewById(R.id.spring_indicator)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private View shownPage() {
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children, so the visible page is the one
            // whose left edge matches the scroll offset; none matches while a scroll is still
            // unfinished.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in sight");
    }

    private List<String> notesRow() {
        RecyclerView row = todayView.findViewById(R.id.rcv_today_view__note);
        List<String> names = new ArrayList<>();
        // Reads only laid-out children, in child order, which is also the order
        // tappingATextNotePostsItsText clicks them.
        for (int i = 0; i < row.getChildCount(); i++) {
            names.add(text(row.getChildAt(i), R.id.txv_item_note_today__note));
        }
        return names;
    }

    /** Shows position's day: selected tab, status page, background layer, month title, notes. */
    private void assertShowsDay(int position, int backgroundId) {
        DayModel day = PreferenceUtil.getDayPeriods(todayView.getContext()).get(position);
        assertEquals(position, pager().getCurrentItem());
        assertTrue(tab(position).isSelected());
        View page = shownPage();
        assertEquals(day.getTitle1(), text(page, R.id.txv_today_status__title1));
        assertEquals(day.getTitle2(), text(page, R.id.txv_today_status__title2));
        assertEquals(day.getDescription(), text(page, R.id.txv_today_status__description));
        int[] layers = {R.id.bgv_today_view__background_no_import, R.id.bgv_today_view__background_period,
                R.id.bgv_today_view__background_low_conceive, R.id.bgv_today_view__background_medium_conceive_before,
                R.id.bgv_today_view__background_medium_conceive_after, R.id.bgv_today_view__background_ovulation};
        for (int layer : layers) {
            // Exactly one layer must be fully opaque and every other layer fully transparent; the
            // zero delta makes the comparison exact.
            assertEquals(layer == backgroundId ? 1f : 0f, todayView.findViewById(layer).getAlpha(), 0f);
        }
        // The expected month name uses the default locale, as a SimpleDateFormat built here does.
        assertEquals(new SimpleDateFormat("MMMM").format(CycleDayBuilder.calendarForDayIndex(position).getTime()),
                ((TextView) todayView.findViewById(R.id.txv_today_view__month)).getText().toString());
        List<String> names = new ArrayList<>();
        for (NoteModel note : day.getNoteModels()) {
            names.add(note.getNameNote());
        }
        assertEquals(names, notesRow());
    }

    @Test
    public void theTodayPageOpensOnToday() {
        assertShowsDay(today, R.id.bgv_today_view__background_medium_conceive_before);
        // Today's row holds the mood note and the text note.
        assertEquals(2, notesRow().size());
    }

    @Test
    public void swipingOrTappingATabMovesToAnotherDay() {
        ViewPager pager = pager();
        pager.beginFakeDrag();
        // A negative drag moves toward the next page; 0.6 of the width is past the halfway point,
        // so the pager settles on today + 1.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        settle();
        assertShowsDay(today + 1, R.id.bgv_today_view__background_ovulation);
        assertEquals(1, notesRow().size());

        // Tapping the tab two days ahead must move the pager just as a swipe does.
        tab(today + 2).performClick();
        settle();
        assertShowsDay(today + 2, R.id.bgv_today_view__background_medium_conceive_after);
    }

    @Test
    public void tappingATextNotePostsItsText() {
        RecyclerView row = todayView.findViewById(R.id.rcv_today_view__note);
        // Child 1 is the text note and child 0 the mood note, clicked in that order so posted
        // holds the text note first.
        row.getChildAt(1).performClick();
        row.getChildAt(0).performClick();
        assertEquals("on_open_view_note_text", posted.get(0).getCommand());
        // A text note posts its own body as the type note.
        assertEquals("Drink water", posted.get(0).getTypeNote());
        assertEquals("on_open_view_note_of_day", posted.get(1).getCommand());
    }

    @Test
    public void theProfileAndEditLinksPostTheirCommands() {
        // The two links are clicked in order, so their commands are expected at indexes 0 and 1.
        todayView.findViewById(R.id.imv_todayview__profile).performClick();
        todayView.findViewById(R.id.txv_fragment_track__edit_period_date).performClick();
        assertEquals("on_open_view_profile", posted.get(0).getCommand());
        assertEquals("on_open_edit_period_dates", posted.get(1).getCommand());
    }
}
