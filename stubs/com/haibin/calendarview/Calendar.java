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
    private List<i> schemes;

    /** Year. */
    public int a() {
        return year;
    }

    public void a(int year) {
        this.year = year;
    }

    /** Month, 1 to 12. */
    public int b() {
        return month;
    }

    public void b(int month) {
        this.month = month;
    }

    /** Day of the month. */
    public int c() {
        return day;
    }

    public void c(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month shown. */
    public boolean d() {
        return currentMonth;
    }

    public void d(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Whether the day is today. */
    public boolean e() {
        return currentDay;
    }

    /** The text drawn under the day number. */
    public String f() {
        return lunar;
    }

    /** The scheme text. */
    public String g() {
        return scheme;
    }

    public void b(String scheme) {
        this.scheme = scheme;
    }

    /** The scheme colour. */
    public int h() {
        return schemeColor;
    }

    /** Whether the day carries a scheme. */
    public boolean j() {
        return scheme != null && !scheme.isEmpty();
    }

    /** The special-day text drawn instead of f(), empty when none. */
    public String l() {
        return solarTerm;
    }

    /** Midnight of the day, local time, in milliseconds. */
    public long o() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public void a(i scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void a(int color, String scheme) {
        a(new i(color, scheme));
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
}
