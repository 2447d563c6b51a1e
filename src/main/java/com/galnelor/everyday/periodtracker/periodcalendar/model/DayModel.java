package com.galnelor.everyday.periodtracker.periodcalendar.model;

import java.util.ArrayList;

/**
 * One day of the cycle as the today page and the calendar show it: date as dd/MM/yyyy, two titles
 * and a description, a type ("type_no_import", "type_period", ...), where it stands in its run of
 * equal types ("location_start", "location_center", "location_end"), its day number in the cycle,
 * and the notes checked on it. Stored with Gson.
 */
public class DayModel {
    private int id;
    private String date;
    private String title1;
    private String title2;
    private String description;
    private String type;
    private String location;
    private int noCycleDate;
    private ArrayList<NoteModel> noteModels = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getNoCycleDate() {
        return noCycleDate;
    }

    public void setNoCycleDate(int noCycleDate) {
        this.noCycleDate = noCycleDate;
    }

    /**
     * Never null: a day stored without notes reads back as an empty list.
     */
    public ArrayList<NoteModel> getNoteModels() {
        if (noteModels == null) {
            noteModels = new ArrayList<>();
        }
        return noteModels;
    }

    public void setNoteModels(ArrayList<NoteModel> noteModels) {
        this.noteModels = noteModels;
    }
}
