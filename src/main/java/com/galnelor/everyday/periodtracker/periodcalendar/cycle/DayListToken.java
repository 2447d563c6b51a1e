/*
 * Keeps the generic type ArrayList<DayModel> so Gson restores each element as a DayModel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.google.gson.reflect.TypeToken;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;

import java.util.ArrayList;

final class DayListToken extends TypeToken<ArrayList<DayModel>> { }
