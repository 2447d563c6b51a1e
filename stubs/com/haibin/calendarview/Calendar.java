package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar library's day (the library is not served): a date with its scheme
 * (mark text and colour), stored with Gson by the app. Months run 1 to 12. toString() is the key
 * under which the app and CalendarView keep a day's scheme: yyyyMMdd.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar = "";
    private String solarTerm = "";
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    /** Year. */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month, 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /** Day of the month. */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month shown. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** The text drawn under the day number. */
    public String getLunar() {
        return lunar;
    }

    /** The scheme text. */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** The scheme colour. */
    public int getSchemeColor() {
        return schemeColor;
    }

    /** Whether the day carries a scheme. */
    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** The special-day text drawn instead of getLunar(), empty when none. */
    public String getSolarTerm() {
        return solarTerm;
    }

    /** Midnight of the day, local time, in milliseconds. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addScheme(int color, String scheme) {
        addScheme(new Scheme(color, scheme));
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Calendar && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * One mark on a day: a colour and a scheme text.
     */
    public static class Scheme {
        private int color;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.color = color;
            this.scheme = scheme;
        }
    }
}
