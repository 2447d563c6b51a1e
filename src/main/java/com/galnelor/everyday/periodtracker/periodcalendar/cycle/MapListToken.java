/*
 * Keeps the generic type ArrayList<MapModel> so Gson restores each element as a MapModel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.google.gson.reflect.TypeToken;
import com.galnelor.everyday.periodtracker.periodcalendar.model.MapModel;

import java.util.ArrayList;

final class MapListToken extends TypeToken<ArrayList<MapModel>> { }
