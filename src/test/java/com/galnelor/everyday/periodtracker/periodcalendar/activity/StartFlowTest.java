/*
 * Robolectric tests for the launch path: the splash, the introduction pages, picking the last
 * period on the calendar, and the next launch going straight to the main screen. The file also
 * holds helpers used by the other tests: DATE, idle, follow and tapDay. tapDay drives the calendar
 * library's CalendarView as a finger would. It scrolls to the month, draws the shown month page,
 * then sends a down and an up event at the centre of the day's cell.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * A day/month/year pattern matching how PreferenceUtil stores dates. One static instance is
     * shared by all three test classes.
     */
    static final SimpleDateFormat DATE = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Advances the paused main looper's clock by the given time and runs every task due by then,
     * delayed posts included.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the next intent the activity started and checks its target class. It then builds
        // that activity with the same intent, so any extras reach it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The month page the calendar shows now. */
    static MonthView shownMonth(CalendarView calendar) {
        // Uses the same rule as shownDayTitle: the shown page is the child whose left edge equals
        // the pager's scrollX.
        ViewPager pager = findPager(calendar);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page instanceof MonthView) {
                return (MonthView) page;
            }
        }
        throw new AssertionError("no month shown");
    }

    /**
     * A depth-first search for the ViewPager whose first child is a MonthView, so that other
     * pagers in the calendar are passed over; it returns null when there is none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getChildAt(0) instanceof MonthView) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the day's month and taps the day's cell, as a finger does (six weeks from Sunday). */
    static void tapDay(CalendarView calendar, Calendar day) {
        // The calendar takes 1-based months while Calendar.MONTH is 0-based, hence the +1.
        calendar.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        idle(500);
        MonthView month = shownMonth(calendar);
        // Robolectric draws no frames, so the month is drawn once into an offscreen bitmap before
        // it is touched.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // A cell index in a grid that starts on Sunday. For example, in a month whose first day is
        // a Wednesday (DAY_OF_WEEK 4), day 10 gives 4 - 1 + 10 - 1 = 12, which is column 5 of row
        // 1, a Friday.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        // The cell centre, with the width split into 7 columns and the height into 6 week rows.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart are read as a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    @Test
    public void firstLaunchIntroducesThenTheNextLaunchGoesStraightToTheMainScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashViewActivity splash = Robolectric.buildActivity(SplashViewActivity.class).setup().get();
        // The splash finishes after its wait and, on first launch, starts the introduction.
        idle(2000);
        assertTrue(splash.isFinishing());
        IntroduceActivity intro = follow(splash, IntroduceActivity.class);

        Button start = intro.findViewById(R.id.btn_view_custom_information_app__start);
        ViewPager pages = intro.findViewById(R.id.viewPager_custom_information_app);
        // The first Start moves to page 1 and relabels the button; the second hides the
        // information pages and shows the import step.
        start.performClick();
        idle(500);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(intro.getString(R.string.go), start.getText().toString());
        start.performClick();
        idle(500);
        assertEquals(View.GONE, intro.findViewById(R.id.iav_introduce__information).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.lnl_introduce__import).getVisibility());

        // Done with no day picked asks for one.
        intro.findViewById(R.id.btn_introduce__done).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(intro.getString(R.string.introduce_pick_last_period),
                ((TextView) message.findViewById(R.id.txv_dialog_messager__description)).getText().toString());
        message.findViewById(R.id.btn_dialog_messager__ok).performClick();

        // Three days ago is picked. Done stores it as both the last period and the first import
        // date, marks it as a period day and loads 14 note kinds.
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -3);
        tapDay(intro.calendarView, picked);
        intro.findViewById(R.id.btn_introduce__done).performClick();
        idle(500);
        // The loading dialog must be closed once Done's work has finished.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog is left open", shown instanceof ProgressDialog && shown.isShowing());
        }
        assertEquals(DATE.format(picked.getTime()), PreferenceUtil.getLastPeriodDate(intro));
        assertEquals(DATE.format(picked.getTime()), PreferenceUtil.getFirstImportDate(intro));
        assertEquals("type_period", PreferenceUtil.getDayPeriods(intro)
                .get(CycleDayBuilder.toDayIndex(DATE.format(picked.getTime()))).getType());
        assertEquals(14, PreferenceUtil.getKindNoteModels(intro).size());

        // Confirming the thanks dialog clears first launch, finishes the introduction and starts
        // the main screen.
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.btn_dialog_thank_import__ok).performClick();
        assertTrue(intro.isFinishing());
        assertFalse(PreferenceUtil.isFirstLaunch(intro));
        follow(intro, MainActivity.class);

        // On the next launch, with first launch cleared, the splash goes straight to the main
        // screen.
        SplashViewActivity again = Robolectric.buildActivity(SplashViewActivity.class).setup().get();
        idle(2000);
        follow(again, MainActivity.class);
    }

    @Test
    public void aDayAfterTomorrowCannotBeTheLastPeriod() {
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        // A day two days ahead is refused and leaves selectedCalendar null, while tomorrow is
        // accepted.
        tapDay(intro.calendarView, later);
        assertEquals(null, intro.selectedCalendar);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tapDay(intro.calendarView, tomorrow);
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), intro.selectedCalendar.getDay());
    }
}
