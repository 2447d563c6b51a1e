/*
 * Holds an integer inCycle with start and end date strings in a mutable holder that does no
 * parsing or checking of the dates or their order.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.model;

public class TheFirstCycleModel {
    /**
     * 0 after the no-argument constructor.
     */
    private int inCycle;
    /**
     * Null after the no-argument constructor, as is dateEnd.
     */
    private String dateStart;
    private String dateEnd;

    public TheFirstCycleModel() {
    }

    public TheFirstCycleModel(int inCycle, String dateStart, String dateEnd) {
        this.inCycle = inCycle;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public int getInCycle() {
        return inCycle;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setInCycle(int inCycle) {
        this.inCycle = inCycle;
    }
}
