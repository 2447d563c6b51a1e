/*
 * Captures the full generic type ArrayList<TheFirstCycleModel>, so Gson rebuilds stored cycles
 * with the right element class.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.google.gson.reflect.TypeToken;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;

import java.util.ArrayList;

final class CycleListToken extends TypeToken<ArrayList<TheFirstCycleModel>> {
}
