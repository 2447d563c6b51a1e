/*
 * Builds and stores a per-day list of cycle information for a three-year span (the previous,
 * current and next calendar year), plus the coloured day marks for a calendar view. Days are
 * addressed by an integer index counted from the start of the previous year. refreshYearBounds
 * sets the year fields, and toDayIndex and calendarForDayIndex convert between dates and indices;
 * calendarForDayIndex leaves its result in the shared static calendar, which callers read right
 * after the call. buildDayModels reads settings and recorded cycles through PreferenceUtil and
 * gets two anchor indices from computeCycleBounds. It then fills the list in index order
 * (placeholders, days of recorded cycles, twelve predicted cycles, trailing placeholders),
 * attaches saved notes and writes the list, the marks and the cycle records back. The last two
 * public methods edit and read a comma-separated list of day indices that carry done notes, and
 * all state is static, so each call overwrites what the previous one left.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.content.Context;
import android.util.Log;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.MapModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CycleDayBuilder {
    private static final String TAG = CycleDayBuilder.class.getCanonicalName();
    /**
     * The two indices are the day indices of the last period date (start) and the first import
     * date (end), set by computeCycleBounds. The two lengths are reloaded from PreferenceUtil at
     * the start of each buildDayModels run.
     */
    private static int periodStartIndex, periodEndIndex, cycleLength, periodLength;
    /**
     * Set by computeCycleBounds when either stored date is empty; buildDayModels then writes only
     * placeholder days.
     */
    private static boolean noRecordedDates;

    /**
     * Overwritten by every calendarForDayIndex call, so callers must read it before the next such
     * call changes it.
     */
    public static Calendar calendar;
    /**
     * These stay -1 and 0 until refreshYearBounds runs. calendarForDayIndex reads them without
     * refreshing, so it depends on an earlier toDayIndex, refreshYearBounds or buildDayModels
     * call.
     */
    public static int currentYear = -1, previousYear = -1, nextYear = -1,
            currentYearDays, previousYearDays, nextYearDays;

    static ArrayList<DayModel> dayModels;
    /**
     * The one pattern used for stored dates, note dates and day models; text in any other pattern
     * fails to parse in toDayIndex and computeCycleBounds.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    static SimpleDateFormat dayTitleFormat = new SimpleDateFormat("EEEE, dd MMMM");

    // Day index counted from the start of the previous year, or -1 outside the three-year span.
    public static int toDayIndex(String date) {
        // Recomputed on each call so the span follows the current clock year.
        refreshYearBounds();
        Calendar c = Calendar.getInstance();
        Date d = null;
        try {
            // A parse failure is only printed, not rethrown, and d stays null.
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(d);
        // Indices start at 1, because the first of January has DAY_OF_YEAR 1. Example with a
        // 365-day previous year: day 5 of the current year maps to 5 + 365 = 370.
        if (c.get(Calendar.YEAR) == previousYear) {
            return c.get(Calendar.DAY_OF_YEAR);
        } else if (c.get(Calendar.YEAR) == currentYear) {
            return c.get(Calendar.DAY_OF_YEAR) + previousYearDays;
        } else if (c.get(Calendar.YEAR) == nextYear) {
            return c.get(Calendar.DAY_OF_YEAR) + previousYearDays + currentYearDays;
        }
        return -1;
    }

    /**
     * Gives whole days from startDate to endDate, negative when endDate is earlier. Example: an
     * end date four days after the start gives 4, which buildDayModels turns into a period length
     * of 5.
     */
    private static int daysBetween(String startDate, String endDate) {
        Calendar sDate = CalendarUtil.parseDate(startDate);
        Calendar eDate = CalendarUtil.parseDate(endDate);
        // Divided as a double so that Math.round absorbs a 23- or 25-hour day at a clock change.
        return (int) Math.round((eDate.getTimeInMillis() - sDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    // Sets the shared calendar to the date of a day index within the three-year span.
    public static Calendar calendarForDayIndex(int dayIndex) {
        // A fresh instance each time, so the time of day is the current one and only the year and
        // day of year are replaced. Example with a 365-day previous year: index 400 lands on day
        // 35 of the current year.
        calendar = Calendar.getInstance();
        if (dayIndex <= previousYearDays) {
            calendar.set(Calendar.DAY_OF_YEAR, dayIndex);
            calendar.set(Calendar.YEAR, previousYear);
        } else if (dayIndex > previousYearDays && dayIndex <= currentYearDays + previousYearDays) {
            calendar.set(Calendar.DAY_OF_YEAR, dayIndex - previousYearDays);
            calendar.set(Calendar.YEAR, currentYear);
        } else {
            calendar.set(Calendar.DAY_OF_YEAR, dayIndex - previousYearDays - currentYearDays);
            calendar.set(Calendar.YEAR, nextYear);
        }
        return calendar;
    }

    /**
     * Derives the three years from today's date and gives 366 days to a year divisible by 4 and
     * 365 to the others. These lengths fix where each year starts in the index.
     */
    public static void refreshYearBounds() {
        Calendar c = Calendar.getInstance();
        CycleDayBuilder.currentYear = c.get(Calendar.YEAR);
        CycleDayBuilder.previousYear = CycleDayBuilder.currentYear - 1;
        CycleDayBuilder.nextYear = CycleDayBuilder.currentYear + 1;
        if (CycleDayBuilder.currentYear % 4 == 0)
            CycleDayBuilder.currentYearDays = 366;
        else CycleDayBuilder.currentYearDays = 365;
        if (CycleDayBuilder.previousYear % 4 == 0)
            CycleDayBuilder.previousYearDays = 366;
        else CycleDayBuilder.previousYearDays = 365;
        if (CycleDayBuilder.nextYear % 4 == 0)
            CycleDayBuilder.nextYearDays = 366;
        else CycleDayBuilder.nextYearDays = 365;
    }

    /**
     * Rebuilds the whole day list and the calendar marks from stored settings and cycles, then
     * saves them. The loops add days in index order, so list position and id coincide as long as
     * the equality checks drop no day.
     */
    public static void buildDayModels(Context context) {
        // The stored list is read here only into the static field; the new list is built from
        // scratch below.
        if(PreferenceUtil.getDayPeriods(context).size() != 0){
            dayModels = PreferenceUtil.getDayPeriods(context);
        }
        ArrayList<DayModel> dayModelList = new ArrayList<>();
        // These lengths drive the predicted cycles, while the recorded-cycle loop computes its own
        // per-cycle values.
        cycleLength = PreferenceUtil.getCycleLength(context);
        periodLength = PreferenceUtil.getPeriodLength(context);
        // Must run before the branch below, because it sets noRecordedDates and both anchor
        // indices.
        computeCycleBounds(context);
        // Each recorded cycle has a start and an end date. The list is used for the days between
        // the two anchors and is written back at the end, possibly with one cycle added.
        ArrayList<TheFirstCycleModel> cycleModels = PreferenceUtil.getFirstCycleModels(context);
        if (!noRecordedDates) {
            Log.e(TAG, "dayModels: " + dayModelList.size());
            // Calendar marks are keyed by each mark's toString, so a later mark for the same day
            // replaces an earlier one.
            Map<String, com.haibin.calendarview.Calendar> userCalendarDays = new HashMap<>();
            // Days before the first import date become placeholders at positions 0 to
            // periodEndIndex - 1. The last of them gets location_end to close that run.
            for (int dayIndex = 0; dayIndex < periodEndIndex; dayIndex++) {
                DayModel dayModel = new DayModel();
                calendarForDayIndex(dayIndex);
                dayModel.setId(dayIndex);
                dayModel.setDate(dateFormat.format(calendar.getTime()));
                dayModel.setTitle1("");
                dayModel.setTitle2(context.getResources().getString(R.string.no_import_tile));
                dayModel.setDescription(context.getResources().getString(R.string.no_import_des));
                dayModel.setType("type_no_import");
                dayModel.setLocation("location_center");
                dayModel.setNoCycleDate(-1);
                if (dayIndex == (periodEndIndex - 1)) {
                    dayModel.setLocation("location_end");
                } else dayModel.setLocation("location_center");
                dayModelList.add(dayModel);
            }
            Log.e(TAG, "dayModels: " + dayModelList.size());

            // Covers days from the first import date up to the day before the last period date,
            // using the recorded cycles. When periodEndIndex is not below periodStartIndex, the
            // inner loop adds nothing.
            if (periodEndIndex != periodStartIndex) {
                for (int dayIndex = periodEndIndex; dayIndex < periodStartIndex; dayIndex++) {
                    // These locals shadow the static cycleLength and periodLength for this loop
                    // only, so the predicted cycles after it still use the values loaded from
                    // PreferenceUtil at the top.
                    int noCycleDate = 0, cycleLength = 0, periodLength = 0;
                    // Find the recorded cycle that contains this day
                    calendarForDayIndex(dayIndex);
                    // Takes the first cycle whose start is at or before this day and whose
                    // successor starts at or after it. noCycleDate becomes the truncated count of
                    // whole days since that start, cycleLength the rounded days to the next start,
                    // and periodLength the recorded span plus one. If no cycle matches, all three
                    // stay 0.
                    for (int i = 0; i < cycleModels.size(); i++) {
                        if (calendar.getTimeInMillis() >= CalendarUtil.parseDate(cycleModels.get(i).getDateStart()).getTimeInMillis()
                                && calendar.getTimeInMillis() <= CalendarUtil.parseDate(cycleModels.get(i + 1).getDateStart()).getTimeInMillis()) {
                            noCycleDate = (int) ((calendar.getTimeInMillis() - CalendarUtil.parseDate(cycleModels.get(i).getDateStart()).getTimeInMillis()) / (1000 * 60 * 60 * 24));
                            cycleLength = daysBetween(cycleModels.get(i).getDateStart(), cycleModels.get(i + 1).getDateStart());
                            periodLength = daysBetween(cycleModels.get(i).getDateStart(), cycleModels.get(i).getDateEnd()) + 1;
                            break;
                        }
                    }
                    // offset is how far the cycle differs from 28 days, and it shifts the
                    // ovulation position. Example: a 30-day cycle gives offset 2 and dayOvulation
                    // 15, while a 28-day cycle gives 13.
                    int offset = cycleLength - 28;
                    int dayOvulation = offset + 14 - 1;

                    DayModel dayModel = new DayModel();
                    calendarForDayIndex(dayIndex);
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setId(dayIndex);
                    dayModel.setNoCycleDate(noCycleDate);
                    // The bands follow one another by position in the cycle. With cycleLength 28
                    // and periodLength 5: period 0 to 4, low chance 5 to 7, medium before 8 to 12,
                    // ovulation 13, medium after 14 to 18, low after 19 to 27.
                    if (noCycleDate >= 0 && noCycleDate < periodLength) {
                        dayModel.setTitle1(context.getResources().getString(R.string.period));
                        dayModel.setTitle2(context.getResources().getString(R.string.day) + " " + (noCycleDate + 1));
                        // The description gives the difference from 28 days: a 26-day cycle shows
                        // 2, a 31-day cycle shows offset 3, and a 28-day cycle shows nothing.
                        if (cycleLength < 28) {
                            dayModel.setDescription(context.getResources().getString(R.string.the_cycle_lasts) + (28 - cycleLength) + context.getResources().getString(R.string.days));
                        } else if (cycleLength == 28) {
                            dayModel.setDescription("");
                        } else if (cycleLength > 28) {
                            dayModel.setDescription(context.getResources().getString(R.string.the_cycle_lasts) + offset + context.getResources().getString(R.string.days));
                        }
                        dayModel.setType("type_period");
                        // In every band the first position gets location_start, the last gets
                        // location_end and the rest get location_center.
                        if (noCycleDate == 0) {
                            dayModel.setLocation("location_start");
                            if (dayIndex == 0) {
                                Calendar c = Calendar.getInstance();
                                c.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + PreferenceUtil.getPeriodLength(context) - 1);
                            }
                        } else if (noCycleDate == periodLength - 1) {
                            dayModel.setLocation("location_end");
                        } else dayModel.setLocation("location_center");

                        // d only supplies the map key, and an equal mark built again is stored as
                        // the value. Recorded period days use the period colour with the line
                        // scheme.
                        com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "line");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "line"));
                    } else if (noCycleDate >= periodLength && noCycleDate < dayOvulation - 5) {
                        dayModel.setDate(dateFormat.format(calendar.getTime()));
                        dayModel.setTitle1(context.getResources().getString(R.string.ovulation) + " " + context.getResources().getString(R.string.in));
                        dayModel.setTitle2((dayOvulation - noCycleDate) + " " + context.getResources().getString(R.string.day));
                        dayModel.setDescription(context.getResources().getString(R.string.low_chance_to_conceive));
                        dayModel.setType("type_low_conceive_before");
                        if (noCycleDate == periodLength) {
                            dayModel.setLocation("location_start");
                        } else if (noCycleDate == dayOvulation - 6) {
                            dayModel.setLocation("location_end");
                        } else dayModel.setLocation("location_center");
                    } else if (noCycleDate >= dayOvulation - 5 && noCycleDate < dayOvulation) {
                        dayModel.setDate(dateFormat.format(calendar.getTime()));
                        dayModel.setTitle1(context.getResources().getString(R.string.ovulation) + " " + context.getResources().getString(R.string.in));
                        dayModel.setTitle2((dayOvulation - noCycleDate) + " " + context.getResources().getString(R.string.day));
                        dayModel.setDescription(context.getResources().getString(R.string.medium_chance_to_conceive));
                        dayModel.setType("type_medium_conceive_period_before");
                        if (noCycleDate == dayOvulation - 5) {
                            dayModel.setLocation("location_start");
                        } else if (noCycleDate == dayOvulation - 1) {
                            dayModel.setLocation("location_end");
                        } else dayModel.setLocation("location_center");

                        com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "line");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "line"));
                    } else if (noCycleDate == dayOvulation) {
                        dayModel.setDate(dateFormat.format(calendar.getTime()));
                        dayModel.setTitle1(context.getResources().getString(R.string.guess));
                        dayModel.setTitle2(context.getResources().getString(R.string.ovulation));
                        dayModel.setDescription(context.getResources().getString(R.string.high_chance_to_conceive));
                        dayModel.setType("type_ovulation");
                        dayModel.setLocation("location_end");

                        com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "solid");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "solid"));
                    } else if (noCycleDate > dayOvulation && noCycleDate <= dayOvulation + 5) {
                        dayModel.setDate(dateFormat.format(calendar.getTime()));
                        dayModel.setTitle1(context.getResources().getString(R.string.period) + " " + context.getResources().getString(R.string.in));
                        dayModel.setTitle2((cycleLength - noCycleDate) + " " + context.getResources().getString(R.string.day));
                        dayModel.setDescription(context.getResources().getString(R.string.medium_chance_to_conceive));
                        dayModel.setType("type_medium_conceive_period_after");
                        if (noCycleDate == dayOvulation + 1) {
                            dayModel.setLocation("location_start");
                        } else if (noCycleDate == dayOvulation + 5) {
                            dayModel.setLocation("location_end");
                        } else dayModel.setLocation("location_center");

                        com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "line");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "line"));
                    } else if (noCycleDate > dayOvulation + 5) {
                        dayModel.setDate(dateFormat.format(calendar.getTime()));
                        dayModel.setTitle1(context.getResources().getString(R.string.period) + " " + context.getResources().getString(R.string.in));
                        dayModel.setTitle2((cycleLength - noCycleDate) + " " + context.getResources().getString(R.string.day));
                        dayModel.setDescription(context.getResources().getString(R.string.low_chance_to_conceive));
                        dayModel.setType("type_low_conceive_after");
                        if (noCycleDate == dayOvulation + 6) {
                            dayModel.setLocation("location_start");
                        } else if (noCycleDate == cycleLength - 1) {
                            dayModel.setLocation("location_end");
                        } else dayModel.setLocation("location_center");
                    }
                    // The day is added unless it equals the entry at list position id - 2, which
                    // exists only from id 2 on.
                    if (dayModel.getId() < 2 || !dayModel.equals(dayModelList.get(dayModel.getId() - 2)))
                        dayModelList.add(dayModel);
                }
            }
            Log.e(TAG, "dayModels: " + dayModelList.size());

            // Based on the stored cycle length, so every predicted cycle has the same band
            // positions.
            int offset = cycleLength - 28;
            int dayOvulation = offset + 14 - 1;

            // Predicted cycles for the next twelve periods
            for (int i = 0; i < cycleLength * 12; i++) {
                DayModel dayModel = new DayModel();
                // i counts days from the last period date, and i % cycleLength is the position
                // within a predicted cycle. Example: with cycleLength 28, i = 30 is position 2,
                // the third period day of the second cycle.
                int dayIndex = i + periodStartIndex;
                calendarForDayIndex(dayIndex);
                dayModel.setDate(dateFormat.format(calendar.getTime()));
                dayModel.setId(dayIndex);
                dayModel.setNoCycleDate(i % cycleLength);

                // Predicted periods span the first periodLength positions of each cycle.
                if (i % cycleLength >= 0 && i % cycleLength < periodLength) {
                    dayModel.setTitle1(context.getResources().getString(R.string.period));
                    dayModel.setTitle2(context.getResources().getString(R.string.day) + " " + (i % cycleLength + 1));
                    if (cycleLength < 28) {
                        dayModel.setDescription(context.getResources().getString(R.string.the_cycle_lasts) + (28 - cycleLength) + context.getResources().getString(R.string.days));
                    } else if (cycleLength == 28) {
                        dayModel.setDescription("");
                    } else if (cycleLength > 28) {
                        dayModel.setDescription(context.getResources().getString(R.string.the_cycle_lasts) + offset + context.getResources().getString(R.string.days));
                    }
                    dayModel.setType("type_period");
                    if (i % cycleLength == 0) {
                        dayModel.setLocation("location_start");
                        // Only the first predicted day may create a cycle record, and only when
                        // none were stored. The record starts on this day and ends periodLength -
                        // 1 days later; a day of month past the month's end is carried into the
                        // next month by the lenient Calendar. Example: the 30th of a 31-day month
                        // with period length 5 gives day 34, the 3rd of the next month.
                        if (i == 0) {
                            Calendar c = Calendar.getInstance();
                            c.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + PreferenceUtil.getPeriodLength(context) - 1);

                            if (cycleModels.size() == 0) {
                                cycleModels.add(new TheFirstCycleModel(i, dateFormat.format(calendar.getTime()), dateFormat.format(c.getTime())));
                            }
                        }
                    } else if (i % cycleLength == periodLength - 1) {
                        dayModel.setLocation("location_end");
                    } else dayModel.setLocation("location_center");

                    com.haibin.calendarview.Calendar d;
                    // Only the first predicted period, the one starting on the last period date,
                    // uses the line scheme like recorded periods; later predicted periods use
                    // guess.
                    if (i >= 0 && i < periodLength) {
                        d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "line");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "line"));
                    } else {
                        d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "guess");
                        userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_period), "guess"));
                    }
                } else if (i % cycleLength >= periodLength && i % cycleLength < dayOvulation - 5) {
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setTitle1(context.getResources().getString(R.string.ovulation) + " " + context.getResources().getString(R.string.in));
                    dayModel.setTitle2((dayOvulation - i % cycleLength) + " " + context.getResources().getString(R.string.day));
                    dayModel.setDescription(context.getResources().getString(R.string.low_chance_to_conceive));
                    dayModel.setType("type_low_conceive_before");
                    if (i % cycleLength == periodLength) {
                        dayModel.setLocation("location_start");
                    } else if (i % cycleLength == dayOvulation - 6) {
                        dayModel.setLocation("location_end");
                    } else dayModel.setLocation("location_center");
                } else if (i % cycleLength >= dayOvulation - 5 && i % cycleLength < dayOvulation) {
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setTitle1(context.getResources().getString(R.string.ovulation) + " " + context.getResources().getString(R.string.in));
                    dayModel.setTitle2((dayOvulation - i % cycleLength) + " " + context.getResources().getString(R.string.day));
                    dayModel.setDescription(context.getResources().getString(R.string.medium_chance_to_conceive));
                    dayModel.setType("type_medium_conceive_period_before");
                    if (i % cycleLength == dayOvulation - 5) {
                        dayModel.setLocation("location_start");
                    } else if (i % cycleLength == dayOvulation - 1) {
                        dayModel.setLocation("location_end");
                    } else dayModel.setLocation("location_center");

                    // Predicted fertile and post-ovulation days use the guess scheme where
                    // recorded ones use line, while the ovulation day stays solid in both.
                    com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "guess");
                    userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "guess"));
                } else if (i % cycleLength == dayOvulation) {
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setTitle1(context.getResources().getString(R.string.guess));
                    dayModel.setTitle2(context.getResources().getString(R.string.ovulation));
                    dayModel.setDescription(context.getResources().getString(R.string.high_chance_to_conceive));
                    dayModel.setType("type_ovulation");
                    dayModel.setLocation("location_end");

                    com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "solid");
                    userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "solid"));
                } else if (i % cycleLength > dayOvulation && i % cycleLength <= dayOvulation + 5) {
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setTitle1(context.getResources().getString(R.string.period) + " " + context.getResources().getString(R.string.in));
                    dayModel.setTitle2((cycleLength - i % cycleLength) + " " + context.getResources().getString(R.string.day));
                    dayModel.setDescription(context.getResources().getString(R.string.medium_chance_to_conceive));
                    dayModel.setType("type_medium_conceive_period_after");
                    if (i % cycleLength == dayOvulation + 1) {
                        dayModel.setLocation("location_start");
                    } else if (i % cycleLength == dayOvulation + 5) {
                        dayModel.setLocation("location_end");
                    } else dayModel.setLocation("location_center");

                    com.haibin.calendarview.Calendar d = CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "guess");
                    userCalendarDays.put(d.toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_ovulation_medium), "guess"));
                } else if (i % cycleLength > dayOvulation + 5) {
                    dayModel.setDate(dateFormat.format(calendar.getTime()));
                    dayModel.setTitle1(context.getResources().getString(R.string.period) + " " + context.getResources().getString(R.string.in));
                    dayModel.setTitle2((cycleLength - i % cycleLength) + " " + context.getResources().getString(R.string.day));
                    dayModel.setDescription(context.getResources().getString(R.string.low_chance_to_conceive));
                    dayModel.setType("type_low_conceive_after");
                    if (i % cycleLength == dayOvulation + 6) {
                        dayModel.setLocation("location_start");
                    } else if (i % cycleLength == cycleLength - 1) {
                        dayModel.setLocation("location_end");
                    } else dayModel.setLocation("location_center");
                }
                if (dayModel.getId() < 2 || !dayModel.equals(dayModelList.get(dayModel.getId() - 2)))
                    dayModelList.add(dayModel);
            }
            // If the predictions already reach past the span's last index, the fill loop below
            // adds nothing.
            Log.e(TAG, "dayModels: " + dayModelList.size());

            // Fills from the end of the predictions to the end of the three-year span, its last day
            // included. Here too the list position equals the day index.
            for (int i = periodStartIndex + 12 * cycleLength; i <= previousYearDays + currentYearDays + nextYearDays; i++) {
                DayModel dayModel = new DayModel();
                calendarForDayIndex(i);
                dayModel.setId(i);
                dayModel.setDate(dateFormat.format(calendar.getTime()));
                dayModel.setTitle1("");
                dayModel.setTitle2(context.getResources().getString(R.string.no_import_tile));
                dayModel.setDescription(context.getResources().getString(R.string.no_import_des));
                dayModel.setType("type_no_import");
                // The model is added before its last setters run; the list holds the same object,
                // so those later values still show in it.
                dayModelList.add(dayModel);
                dayModel.setNoCycleDate(-1);
                // The first trailing placeholder opens a run with location_start, and the rest are
                // center.
                if (i == periodStartIndex + 12 * cycleLength) {
                    dayModel.setLocation("location_start");
                } else dayModel.setLocation("location_center");
            }
            Log.e(TAG, "dayModels: " + dayModelList.size());

            // Notes are placed by list position, which equals the day index of the note's date. A
            // note dated outside the list (-1 outside the three-year span) has no day to go to.
            if (PreferenceUtil.getDoneNoteModels(context).size() > 0) {
                for (DoneNoteModel d : PreferenceUtil.getDoneNoteModels(context)) {
                    int index = toDayIndex(d.getDate());
                    if (index >= 0 && index < dayModelList.size())
                        dayModelList.get(index).setNoteModels(d.getNoteModels());
                }
            }
            // The marks map is stored as the only entry of a MapModel list.
            PreferenceUtil.setDayPeriods(context, dayModelList);
            ArrayList<MapModel> mapModels = new ArrayList<>();
            mapModels.add(new MapModel(userCalendarDays));
            PreferenceUtil.setMapModels(context, mapModels);
        } else {
            // Without recorded dates, the calendar marks are cleared and every day of the span
            // becomes a placeholder, its list position equal to its day index.
            PreferenceUtil.setMapModels(context, new ArrayList<MapModel>());
            // The bound is inclusive, so the list has one entry more than the span has days: with
            // year lengths 365, 366 and 365 that is 1097 entries, index 0 included.
            for (int i = 0; i <= previousYearDays + currentYearDays + nextYearDays; i++) {
                DayModel dayModel = new DayModel();
                calendarForDayIndex(i);
                dayModel.setId(i);
                dayModel.setDate(dateFormat.format(calendar.getTime()));
                dayModel.setTitle1("");
                dayModel.setTitle2(context.getResources().getString(R.string.no_import_tile));
                dayModel.setDescription(context.getResources().getString(R.string.no_import_des));
                dayModel.setType("type_no_import");
                dayModel.setLocation("location_center");
                dayModel.setNoCycleDate(-1);
                dayModelList.add(dayModel);
            }
            PreferenceUtil.setDayPeriods(context, dayModelList);
        }
        // Runs on both branches, so the cycle records read at the start are stored again,
        // including the record added by the prediction loop when there was none.
        PreferenceUtil.setFirstCycleModels(context, cycleModels);
    }

    /**
     * Rewrites the stored comma-separated list of done-note day indices without any entry equal to
     * i, keeping the order of the rest. Example: 3,7,3,9 with i = 3 becomes 7,9.
     */
    public static void removeDoneNoteIndex(Context context, int i) {
        String str = PreferenceUtil.getDoneNotePosition(context);
        String[] arr = str.split(",");
        str = "";
        // An empty stored string splits into one empty element, which this check treats as no
        // entries, so an empty string is written back.
        if (arr.length != 0 && !arr[0].equals("")) {
            for (int j = 0; j < arr.length; j++) {
                if (arr[j].equals(String.valueOf(i))) {
                    continue;
                }
                // A comma goes before every kept entry but the first, so no leading or trailing
                // comma is written.
                if (str.equals("")) {
                    str += arr[j];
                } else {
                    str += "," + arr[j];
                }
            }
        }
        PreferenceUtil.setDoneNotePosition(context, str);
    }

    /**
     * Turns each stored done-note index into a calendar mark in the over-time text colour with the
     * done_note scheme. Marks are keyed by their toString, so repeated indices collapse into one.
     */
    public static Map<String, com.haibin.calendarview.Calendar> getDoneNoteMap(Context context) {
        String str = PreferenceUtil.getDoneNotePosition(context);
        String[] arr = str.split(",");
        Map<String, com.haibin.calendarview.Calendar> calendarDayMap = new HashMap<>();
        if (arr.length != 0 && !arr[0].equals("")) {
            for (int i = 0; i < arr.length; i++) {
                // Each entry must parse as an integer. It is read as a day index through the
                // shared calendar, which relies on year bounds set by an earlier refresh.
                CycleDayBuilder.calendarForDayIndex(Integer.parseInt(arr[i]));
                calendarDayMap.put(CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_text_over_time), "done_note").toString(), CalendarUtil.createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), context.getResources().getColor(R.color.color_text_over_time), "done_note"));
            }
        }
        return calendarDayMap;
    }

    /**
     * Converts the last period date into periodStartIndex and the first import date into
     * periodEndIndex, using the same numbering as toDayIndex. Both dates must be non-empty;
     * otherwise noRecordedDates is set and the indices keep their old values.
     */
    private static void computeCycleBounds(Context context) {
        refreshYearBounds();
        String lastPeriodDate = PreferenceUtil.getLastPeriodDate(context);
        String firstImportDate = PreferenceUtil.getFirstImportDate(context);
        // Reset on every call so that an earlier run without dates does not carry over.
        noRecordedDates = false;
        if (!lastPeriodDate.equals("") && !firstImportDate.equals("")) {
            Calendar last = Calendar.getInstance();
            Calendar first = Calendar.getInstance();
            try {
                // If either parse fails, the exception is printed and neither index changes, since
                // the year checks come only after both parses.
                last.setTime(dateFormat.parse(lastPeriodDate));
                first.setTime(dateFormat.parse(firstImportDate));
                // A date outside the three years matches none of these branches and leaves its
                // index at the previous value.
                if (last.get(Calendar.YEAR) == previousYear) {
                    periodStartIndex = last.get(Calendar.DAY_OF_YEAR);
                } else if (last.get(Calendar.YEAR) == currentYear) {
                    periodStartIndex = last.get(Calendar.DAY_OF_YEAR) + previousYearDays;
                } else if (last.get(Calendar.YEAR) == nextYear) {
                    // Counted past the previous and current years, as toDayIndex does.
                    periodStartIndex = last.get(Calendar.DAY_OF_YEAR) + previousYearDays + currentYearDays;
                }
                if (first.get(Calendar.YEAR) == previousYear) {
                    periodEndIndex = first.get(Calendar.DAY_OF_YEAR);
                } else if (first.get(Calendar.YEAR) == currentYear) {
                    periodEndIndex = first.get(Calendar.DAY_OF_YEAR) + previousYearDays;
                } else if (first.get(Calendar.YEAR) == nextYear) {
                    periodEndIndex = first.get(Calendar.DAY_OF_YEAR) + previousYearDays + currentYearDays;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        } else {
            noRecordedDates = true;
        }
    }
}
