package com.galnelor.everyday.periodtracker.periodcalendar.model;

import com.haibin.calendarview.h;

import java.util.Map;

/**
 * Holds the map by reference; the no-argument constructor leaves it null.
 */
public class MapModel {
    Map<String, h> map;

    public MapModel() {
    }

    public MapModel(Map<String, h> map) {
        this.map = map;
    }

    public Map<String, h> getMap() {
        return map;
    }

    public void setMap(Map<String, h> map) {
        this.map = map;
    }
}
