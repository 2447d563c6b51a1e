/*
 * Keeps the generic type ArrayList<DoneNoteModel> so Gson restores each element as a
 * DoneNoteModel.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import com.google.gson.reflect.TypeToken;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;

import java.util.ArrayList;

final class DoneNoteListToken extends TypeToken<ArrayList<DoneNoteModel>> {

}
