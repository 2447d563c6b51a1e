/*
 * Pairs a date string with a list of note models in a plain holder whose constructor, getter and
 * setter pass the list reference straight through without copying, so any change to that list is
 * seen by everyone holding it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

import java.util.ArrayList;

public class DoneNoteModel {
    private String date;
    private ArrayList<NoteModel> mNoteModels;

    public DoneNoteModel() {
    }

    public DoneNoteModel(String date, ArrayList<NoteModel> noteModels) {
        this.date = date;
        mNoteModels = noteModels;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<NoteModel> getNoteModels() {
        return mNoteModels;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNoteModels(ArrayList<NoteModel> noteModels) {
        mNoteModels = noteModels;
    }
}
