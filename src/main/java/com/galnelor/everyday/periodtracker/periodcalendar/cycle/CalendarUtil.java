/*
 * Holds two shared date formatters and two helpers. One builds a calendar-view day cell that
 * carries a colour, a label and a fixed set of named schemes. The other turns dd/MM/yyyy text into
 * a java.util.Calendar.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
    /**
     * Both patterns take the default locale when the class loads, so weekday and month names
     * follow it.
     */
    static SimpleDateFormat longDateFormat = new SimpleDateFormat("EEEE, dd MMMM");
    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public static com.haibin.calendarview.Calendar createCalendarDay(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(text);
        calendarDay.addScheme(new com.haibin.calendarview.Calendar.Scheme());

        // The five named schemes all get the same fixed colour value, whatever color argument was
        // passed in.
        calendarDay.addScheme(-16742400, "guess");
        calendarDay.addScheme(-16742400, "done");
        calendarDay.addScheme(-16742400, "solid");
        calendarDay.addScheme(-16742400, "line");
        calendarDay.addScheme(-16742400, "done_note");
        return calendarDay;
    }

    public static Calendar parseDate(String dateStart) {
        Calendar calendar = Calendar.getInstance();
        // Defaults to now, so unparsable text yields the current date and time instead of
        // throwing; a printed stack trace is the only trace of the failure.
        Date date = new Date();
        try {
            date = dateFormat.parse(dateStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A successful parse gives local midnight of that day, because the pattern has no time
        // fields.
        calendar.setTime(date);
        return calendar;
    }
}
