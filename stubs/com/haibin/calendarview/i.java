package com.haibin.calendarview;

/**
 * Stand-in for the calendar library's scheme entry: one mark on a day, a colour and a scheme text.
 */
public class i {
    private int color;
    private String scheme;

    public i() {
    }

    public i(int color, String scheme) {
        this.color = color;
        this.scheme = scheme;
    }
}
