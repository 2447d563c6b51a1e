/*
 * loadNotes writes the note catalogue into PreferenceUtil, and the test reads it back. It checks
 * that there are 14 kinds and checks the names at a few positions. For every note in every kind,
 * it checks that the type matches the kind's name, that each of its four drawable names is a real
 * drawable resource, and that every opposite link within the kind is listed from both sides.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteDataLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCatalogueStoresEveryKindWithSymmetricLinks() {
        NoteDataLoader.loadNotes(context);
        ArrayList<KindNoteModel> kinds = PreferenceUtil.getKindNoteModels(context);
        assertEquals(14, kinds.size());
        assertEquals(context.getString(R.string.menstruation_flow), kinds.get(0).getNameKindNote());
        assertEquals(context.getString(R.string.test), kinds.get(13).getNameKindNote());

        KindNoteModel activity = kinds.get(4);
        assertEquals(context.getString(R.string.activity), activity.getNameKindNote());
        assertEquals(context.getString(R.string.no_activity), activity.getNoteModels().get(0).getNameNote());
        // The "no activity" note lists the indexes of the eight other activity notes as its
        // opposites.
        assertEquals("1,2,3,4,5,6,7,8", activity.getNoteModels().get(0).getOpposite());

        for (KindNoteModel kind : kinds) {
            ArrayList<NoteModel> notes = kind.getNoteModels();
            assertTrue(kind.getNameKindNote(), kind.isOpen());
            for (int i = 0; i < notes.size(); i++) {
                NoteModel note = notes.get(i);
                assertEquals(kind.getNameKindNote(), note.getType());
                // Every drawable the note names must exist.
                for (String drawable : Arrays.asList(note.getImageNoteNormal(), note.getImageNoteSelected(), note.getBgNote(), note.getImageCheck())) {
                    // getIdentifier returns 0 when no drawable with that name exists in the
                    // package.
                    assertTrue(drawable, context.getResources().getIdentifier(drawable, "drawable", context.getPackageName()) != 0);
                }
                // An empty opposite string is skipped, because splitting it gives one empty piece
                // that parseInt would reject.
                if (note.getOpposite().isEmpty()) {
                    continue;
                }
                // Each opposite entry is an index into the same kind's notes, and the note at that
                // index must list i back. Because note 0 of activity lists 1 to 8, each of notes
                // 1–8 must list 0.
                for (String linked : note.getOpposite().split(",")) {
                    List<String> back = Arrays.asList(notes.get(Integer.parseInt(linked)).getOpposite().split(","));
                    assertTrue(kind.getNameKindNote() + " " + i + " -> " + linked, back.contains(String.valueOf(i)));
                }
            }
        }
    }
}
