/*
 * Tests CycleDayBuilder.buildDayModels. It reads the import date, last-period date, cycle and
 * period lengths, recorded cycles and done notes from PreferenceUtil. It then stores a day list,
 * calendar marks and first-cycle models back there. Each test seeds preferences, builds, then
 * checks the stored days by their offset from toDayIndex of a date. Dates use this year in
 * dd/MM/yyyy form, so they fall inside the span from last year through next year. Done-note index
 * handling and CycleSortUtil's ordering are covered as well.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CycleDayBuilderTest {
    /**
     * Robolectric gives each test a fresh application, so preferences stored by one test are not
     * seen by the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);

    /** dd/MM of this year as the app stores it. */
    private String date(String dayAndMonth) {
        return dayAndMonth + "/" + year;
    }

    /**
     * Builds the string form of the calendar library's own Calendar, which is what the mark maps
     * are keyed by. Month is 1-based here, so key(year, 1, 5) is 5 January.
     */
    private static String key(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar.toString();
    }

    /**
     * The day's date is the assertion message, so a failure names the day.
     */
    private void assertDay(DayModel day, String type, String location) {
        assertEquals(day.getDate(), type, day.getType());
        assertEquals(day.getDate(), location, day.getLocation());
    }

    @Test
    public void aFirstImportPredictsTwelveCyclesFromTheLastPeriod() {
        // No lengths are stored, so the defaults apply. The assertions below pin a 5-day period
        // (5–9 January) and a 28-day cycle, so the next period starts on 2 February, which is
        // start+28.
        PreferenceUtil.setFirstImportDate(context, date("05/01"));
        PreferenceUtil.setLastPeriodDate(context, date("05/01"));
        // A note from before the three-year span has no day; one within it goes to its day.
        PreferenceUtil.setDoneNoteModels(context, new ArrayList<>(Arrays.asList(
                new DoneNoteModel("15/06/" + (year - 2), new ArrayList<>(Arrays.asList(new NoteModel()))),
                new DoneNoteModel(date("07/01"), new ArrayList<>(Arrays.asList(new NoteModel()))))));
        CycleDayBuilder.buildDayModels(context);

        ArrayList<DayModel> days = PreferenceUtil.getDayPeriods(context);
        int start = CycleDayBuilder.toDayIndex(date("05/01"));
        assertEquals(date("05/01"), days.get(start).getDate());
        // The day before the import date is still a placeholder and closes the unimported stretch.
        assertDay(days.get(start - 1), "type_no_import", "location_end");
        assertDay(days.get(start), "type_period", "location_start");
        assertEquals(context.getString(R.string.day) + " 1", days.get(start).getTitle2());
        // A predicted cycle has an empty description, unlike a recorded cycle in the next test.
        assertEquals("", days.get(start).getDescription());
        assertDay(days.get(start + 4), "type_period", "location_end");
        assertDay(days.get(start + 5), "type_low_conceive_before", "location_start");
        assertDay(days.get(start + 8), "type_medium_conceive_period_before", "location_start");
        // Ovulation falls on start+13, fifteen days before the next period; the 30-day cycle below
        // has it at first+15.
        assertDay(days.get(start + 13), "type_ovulation", "location_end");
        assertDay(days.get(start + 14), "type_medium_conceive_period_after", "location_start");
        assertDay(days.get(start + 19), "type_low_conceive_after", "location_start");
        assertDay(days.get(start + 27), "type_low_conceive_after", "location_end");
        assertDay(days.get(start + 28), "type_period", "location_start");
        // The last day of the cycle puts the count before the word, while the first day puts it
        // after ("day 1").
        assertEquals("1 " + context.getString(R.string.day), days.get(start + 27).getTitle2());
        // The days after the twelve predicted cycles go on from the next date.
        java.util.Calendar after = CalendarUtil.parseDate(date("05/01"));
        // Twelve cycles of 28 days make 336 days, so the day 336 days after 5 January starts a
        // fresh stretch.
        after.add(java.util.Calendar.DAY_OF_MONTH, 12 * 28);
        assertEquals(CycleDayBuilder.dateFormat.format(after.getTime()), days.get(start + 12 * 28).getDate());
        assertEquals("location_start", days.get(start + 12 * 28).getLocation());
        // The span ends with the last day of next year.
        String last = "31/12/" + (year + 1);
        assertEquals(last, days.get(CycleDayBuilder.toDayIndex(last)).getDate());
        // start+2 is 7 January, which carries the one note. The note two years back falls before
        // the span and is dropped.
        assertEquals(1, days.get(start + 2).getNoteModels().size());

        Map<String, Calendar> marks = PreferenceUtil.getMapModels(context).get(0).getMap();
        // The schemes line up with the day types above: 5 January starts the period, 18 January is
        // ovulation, and 2 February starts the next predicted period. A low-conceive day such as
        // 10 January gets no mark.
        assertEquals("line", marks.get(key(year, 1, 5)).getScheme());
        assertEquals("solid", marks.get(key(year, 1, 18)).getScheme());
        assertEquals("guess", marks.get(key(year, 2, 2)).getScheme());
        assertNull(marks.get(key(year, 1, 10)));

        ArrayList<TheFirstCycleModel> cycles = PreferenceUtil.getFirstCycleModels(context);
        // With no recorded cycles, one is made from the last period: 5 to 9 January.
        assertEquals(1, cycles.size());
        assertEquals(date("05/01"), cycles.get(0).getDateStart());
        assertEquals(date("09/01"), cycles.get(0).getDateEnd());
    }

    @Test
    public void recordedCyclesAreClassifiedByTheirOwnLengths() {
        PreferenceUtil.setFirstImportDate(context, date("05/01"));
        PreferenceUtil.setLastPeriodDate(context, date("06/03"));
        PreferenceUtil.setCycleLength(context, 30);
        PreferenceUtil.setPeriodLength(context, 3);
        // The recorded periods start 30 days apart, on 5 January, 4 February and 6 March.
        PreferenceUtil.setFirstCycleModels(context, new ArrayList<>(Arrays.asList(
                new TheFirstCycleModel(0, date("05/01"), date("07/01")),
                new TheFirstCycleModel(1, date("04/02"), date("08/02")),
                new TheFirstCycleModel(2, date("06/03"), date("10/03")))));
        CycleDayBuilder.buildDayModels(context);

        ArrayList<DayModel> days = PreferenceUtil.getDayPeriods(context);
        int first = CycleDayBuilder.toDayIndex(date("05/01"));
        // The first recorded period lasts three days and its cycle 30.
        assertDay(days.get(first), "type_period", "location_start");
        assertEquals(context.getString(R.string.the_cycle_lasts) + 2 + context.getString(R.string.days),
                days.get(first).getDescription());
        assertDay(days.get(first + 3), "type_low_conceive_before", "location_start");
        assertDay(days.get(first + 15), "type_ovulation", "location_end");
        int second = CycleDayBuilder.toDayIndex(date("04/02"));
        assertDay(days.get(second), "type_period", "location_start");
        assertEquals(0, days.get(second).getNoCycleDate());
        // The second recorded period keeps its own five days, 4–8 February, instead of the stored
        // three.
        assertDay(days.get(second + 4), "type_period", "location_end");
        int last = CycleDayBuilder.toDayIndex(date("06/03"));
        assertDay(days.get(last), "type_period", "location_start");
        // Predicted periods last the stored three days.
        assertDay(days.get(last + 2), "type_period", "location_end");
        assertDay(days.get(last + 3), "type_low_conceive_before", "location_start");
        // The next predicted period follows after the stored 30-day cycle length.
        assertDay(days.get(last + 30), "type_period", "location_start");

        Map<String, Calendar> marks = PreferenceUtil.getMapModels(context).get(0).getMap();
        // 20 January is the first cycle's ovulation (first+15), and 4 February is the second
        // period's start.
        assertEquals("solid", marks.get(key(year, 1, 20)).getScheme());
        assertEquals("line", marks.get(key(year, 2, 4)).getScheme());
        // The recorded cycles are kept as they were.
        assertEquals(3, PreferenceUtil.getFirstCycleModels(context).size());
    }

    @Test
    public void aCycleOverTheSpringClockChangeKeepsItsWholeDays() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");
        TimeZone.setDefault(berlin);
        // Both shared date formats keep their own time zone apart from the default, so each is set
        // here and reset in the finally block.
        CalendarUtil.dateFormat.setTimeZone(berlin);
        CycleDayBuilder.dateFormat.setTimeZone(berlin);
        try {
            PreferenceUtil.setFirstImportDate(context, date("05/03"));
            PreferenceUtil.setLastPeriodDate(context, date("04/04"));
            PreferenceUtil.setFirstCycleModels(context, new ArrayList<>(Arrays.asList(
                    new TheFirstCycleModel(0, date("05/03"), date("09/03")),
                    new TheFirstCycleModel(1, date("04/04"), date("08/04")))));
            CycleDayBuilder.buildDayModels(context);
            // 05/03 to 04/04 is 30 days, one of them 23 hours long.
            assertEquals(context.getString(R.string.the_cycle_lasts) + 2 + context.getString(R.string.days),
                    PreferenceUtil.getDayPeriods(context).get(CycleDayBuilder.toDayIndex(date("05/03"))).getDescription());
        } finally {
            TimeZone.setDefault(zone);
            CalendarUtil.dateFormat.setTimeZone(zone);
            CycleDayBuilder.dateFormat.setTimeZone(zone);
        }
    }

    @Test
    public void withoutRecordedDatesEveryDayIsAPlaceholder() {
        // Only the import date is stored, with no last period, lengths, recorded cycles or notes.
        PreferenceUtil.setFirstImportDate(context, date("05/01"));
        CycleDayBuilder.buildDayModels(context);

        ArrayList<DayModel> days = PreferenceUtil.getDayPeriods(context);
        // The span is last year, this year and next year, plus one slot, because index 1 is 1
        // January of last year; for example, 365 + 366 + 365 + 1 = 1097 entries.
        assertEquals(CycleDayBuilder.previousYearDays + CycleDayBuilder.currentYearDays + CycleDayBuilder.nextYearDays + 1,
                days.size());
        assertEquals(date("05/01"), days.get(CycleDayBuilder.toDayIndex(date("05/01"))).getDate());
        for (DayModel day : days) {
            assertEquals("type_no_import", day.getType());
            assertEquals(-1, day.getNoCycleDate());
        }
        assertTrue(PreferenceUtil.getMapModels(context).isEmpty());
        assertTrue(PreferenceUtil.getFirstCycleModels(context).isEmpty());
    }

    @Test
    public void dayIndexesAndTheDoneNoteRecord() {
        CycleDayBuilder.refreshYearBounds();
        // Indexes count from 1 on 1 January of last year; a date past the end of next year gives
        // -1.
        assertEquals(1, CycleDayBuilder.toDayIndex("01/01/" + (year - 1)));
        assertEquals(CycleDayBuilder.previousYearDays + 1, CycleDayBuilder.toDayIndex(date("01/01")));
        assertEquals(CycleDayBuilder.previousYearDays + CycleDayBuilder.currentYearDays + 1,
                CycleDayBuilder.toDayIndex("01/01/" + (year + 1)));
        assertEquals(-1, CycleDayBuilder.toDayIndex("01/01/" + (year + 2)));

        int firstOfFebruary = CycleDayBuilder.toDayIndex(date("01/02"));
        // The done-note position is a comma-separated list of day indexes. Removing 3 drops both
        // of its entries and leaves only the February index, and removing that index leaves an
        // empty string.
        PreferenceUtil.setDoneNotePosition(context, "3," + firstOfFebruary + ",3");
        CycleDayBuilder.removeDoneNoteIndex(context, 3);
        assertEquals(String.valueOf(firstOfFebruary), PreferenceUtil.getDoneNotePosition(context));
        // Each stored index is turned back into its date and marked with the done_note scheme;
        // here that is 1 February.
        Map<String, Calendar> notes = CycleDayBuilder.getDoneNoteMap(context);
        assertEquals(1, notes.size());
        assertEquals("done_note", notes.get(key(year, 2, 1)).getScheme());
        CycleDayBuilder.removeDoneNoteIndex(context, firstOfFebruary);
        assertEquals("", PreferenceUtil.getDoneNotePosition(context));
        assertTrue(CycleDayBuilder.getDoneNoteMap(context).isEmpty());
    }

    @Test
    public void cyclesSortEarliestFirst() {
        // Compared as text, 30/12/2025 would sort after 05/01/2026. The sort must compare real
        // dates, so the December cycle comes first.
        ArrayList<TheFirstCycleModel> cycles = new ArrayList<>(Arrays.asList(
                new TheFirstCycleModel(0, "04/02/2026", "08/02/2026"),
                new TheFirstCycleModel(1, "30/12/2025", "02/01/2026"),
                new TheFirstCycleModel(2, "05/01/2026", "09/01/2026")));
        ArrayList<TheFirstCycleModel> sorted = CycleSortUtil.sortCycles(cycles);
        assertEquals("30/12/2025", sorted.get(0).getDateStart());
        assertEquals("05/01/2026", sorted.get(1).getDateStart());
        assertEquals("04/02/2026", sorted.get(2).getDateStart());
    }
}
