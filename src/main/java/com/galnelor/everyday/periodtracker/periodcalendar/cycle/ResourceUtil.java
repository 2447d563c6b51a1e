/*
 * Looks up a drawable by resource name in this app's package and returns its integer id, which is
 * 0 when no drawable has that name.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.content.Context;

public class ResourceUtil {

    // get resource
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
