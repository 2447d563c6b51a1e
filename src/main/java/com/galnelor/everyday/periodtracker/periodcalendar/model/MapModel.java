/*
 * Wraps a map from string keys to calendar-view Calendar entries, held by reference without
 * copying; the field is package-visible as well as exposed through the getter and setter.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

import com.haibin.calendarview.Calendar;

import java.util.Map;

public class MapModel {
    Map<String, Calendar> map;

    public MapModel() {
    }

    public MapModel(Map<String, Calendar> map) {
        this.map = map;
    }

    public Map<String, Calendar> getMap() {
        return map;
    }

    public void setMap(Map<String, Calendar> map) {
        this.map = map;
    }
}
