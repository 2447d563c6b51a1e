/*
 * Orders cycle models by their start date, earliest first, using the millisecond values that
 * CycleSortUtil parses from each start string; sortCycles uses it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;

import java.util.Comparator;

/**
 * Same-day starts compare equal, and Collections.sort keeps their existing order.
 */
final class CycleDateComparator implements Comparator<TheFirstCycleModel> {

    /**
     * One call parses both start strings, and the equality branch parses them again, so a
     * comparison can parse up to four strings.
     */
    public int compareByStart(TheFirstCycleModel cycle1, TheFirstCycleModel cycle2) {
        // earlier start date first
        if (CycleSortUtil.getDateStartMillis(cycle1) < CycleSortUtil.getDateStartMillis(cycle2)) {
            return -1;
        } else if (CycleSortUtil.getDateStartMillis(cycle1) == CycleSortUtil.getDateStartMillis(cycle2)) {
            return 0;
        }
        // Reached only when cycle1 starts strictly later than cycle2.
        return 1;
    }

    @Override
    public int compare(TheFirstCycleModel cycle1, TheFirstCycleModel cycle2) {
        // Delegates unchanged, so the ordering rule lives in compareByStart alone.
        return this.compareByStart(cycle1, cycle2);
    }
}
