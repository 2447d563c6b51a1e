/*
 * Holds one note's strings (name, normal and selected images, background, type, opposite, check
 * image), an optional description and a checked flag. Every field has a public getter and setter,
 * so instances stay fully mutable after construction.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

public class NoteModel {
    private String nameNote;
    private String imageNoteNormal;
    private String imageNoteSelected;
    private String bgNote;
    private String type;
    private String opposite;
    private String imageCheck;
    /**
     * Null unless the nine-argument constructor or setDescription sets it.
     */
    private String description;
    /**
     * The no-argument and seven-argument constructors leave this at false; only the nine-argument
     * constructor or setCheck changes it.
     */
    private boolean isCheck = false;

    public NoteModel() {
    }

    /**
     * Leaves the description null and the checked flag false.
     */
    public NoteModel(String nameNote, String imageNoteNormal, String imageNoteSelected, String bgNote, String type, String opposite, String imageCheck) {
        this.nameNote = nameNote;
        this.imageNoteNormal = imageNoteNormal;
        this.imageNoteSelected = imageNoteSelected;
        this.bgNote = bgNote;
        this.type = type;
        this.opposite = opposite;
        this.imageCheck = imageCheck;
    }

    /**
     * Sets every field, including the description and checked flag that the shorter constructor
     * omits.
     */
    public NoteModel(String nameNote, String imageNoteNormal, String imageNoteSelected, String bgNote, String type, String opposite, String imageCheck, String description, boolean isCheck) {
        this.nameNote = nameNote;
        this.imageNoteNormal = imageNoteNormal;
        this.imageNoteSelected = imageNoteSelected;
        this.bgNote = bgNote;
        this.type = type;
        this.opposite = opposite;
        this.imageCheck = imageCheck;
        this.description = description;
        this.isCheck = isCheck;
    }

    public String getBgNote() {
        return bgNote;
    }

    public String getDescription() {
        return description;
    }

    public String getImageCheck() {
        return imageCheck;
    }

    public String getImageNoteNormal() {
        return imageNoteNormal;
    }

    public String getImageNoteSelected() {
        return imageNoteSelected;
    }

    public String getNameNote() {
        return nameNote;
    }

    public String getOpposite() {
        return opposite;
    }

    public String getType() {
        return type;
    }

    /**
     * Together with setCheck this forms a boolean property named check under the usual is/set
     * naming.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setBgNote(String bgNote) {
        this.bgNote = bgNote;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageCheck(String imageCheck) {
        this.imageCheck = imageCheck;
    }

    public void setImageNoteNormal(String imageNoteNormal) {
        this.imageNoteNormal = imageNoteNormal;
    }

    public void setImageNoteSelected(String imageNoteSelected) {
        this.imageNoteSelected = imageNoteSelected;
    }

    public void setNameNote(String nameNote) {
        this.nameNote = nameNote;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public void setType(String type) {
        this.type = type;
    }
}
