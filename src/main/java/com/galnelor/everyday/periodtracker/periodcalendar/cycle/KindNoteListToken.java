/*
 * Keeps the generic type ArrayList<KindNoteModel> so Gson restores each element as a
 * KindNoteModel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.google.gson.reflect.TypeToken;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;

import java.util.ArrayList;

final class KindNoteListToken extends TypeToken<ArrayList<KindNoteModel>> { }
