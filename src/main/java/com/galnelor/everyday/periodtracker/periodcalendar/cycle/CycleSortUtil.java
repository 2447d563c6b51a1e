/*
 * Converts a cycle's dd/MM/yyyy start text into epoch milliseconds, and sorts cycle lists in place
 * by that value through CycleDateComparator.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class CycleSortUtil {

    public static long getDateStartMillis(TheFirstCycleModel cycle) {
        String dateStart =cycle.getDateStart();
        // A fresh formatter on each call in the default time zone, so the result is local midnight
        // of the start day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dateParsed = null;
        try {
            dateParsed = sdf.parse(dateStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateParsed.getTime();
    }


    /**
     * Sorts the list it is given and returns that same list, not a copy, so callers see the new
     * order whether or not they use the return value.
     */
    public static ArrayList<TheFirstCycleModel> sortCycles(ArrayList<TheFirstCycleModel> cycleModels) {
        Collections.sort(cycleModels, new CycleDateComparator());
        return cycleModels;
    }
}
