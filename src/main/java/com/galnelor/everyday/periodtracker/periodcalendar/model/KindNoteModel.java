/*
 * Groups a named kind with its list of note models and an open flag in a mutable holder whose list
 * is stored and returned by reference.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

import java.util.ArrayList;

public class KindNoteModel {
    private String mNameKindNote;
    private ArrayList<NoteModel> mNoteModels;
    /**
     * A boxed Boolean, so it is null after the no-argument constructor and isOpen() then returns
     * null; unboxing that null in a condition throws a NullPointerException.
     */
    private Boolean isOpen;

    public KindNoteModel() {
    }

    public KindNoteModel(String nameKindNote, ArrayList<NoteModel> noteModels, Boolean isOpen) {
        mNameKindNote = nameKindNote;
        mNoteModels = noteModels;
        this.isOpen = isOpen;
    }

    public String getNameKindNote() {
        return mNameKindNote;
    }

    public ArrayList<NoteModel> getNoteModels() {
        return mNoteModels;
    }

    public Boolean isOpen() {
        return isOpen;
    }

    public void setNameKindNote(String nameKindNote) {
        mNameKindNote = nameKindNote;
    }

    public void setNoteModels(ArrayList<NoteModel> noteModels) {
        mNoteModels = noteModels;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }
}
