/*
 * Tests the note-of-day panel, which lists a chosen day's note kinds as nested lists, lets notes
 * be ticked or a text note typed, and saves, discards or closes through its save and back buttons.
 * setUp stores a period start three days back, loads the note catalogue, closes one kind, records
 * two ticked notes for today and rebuilds the day models. It then adds the view, hidden, to a
 * frame layout. AsyncTasks run inline, and the main looper is idled after each action so loads,
 * animations and delays finish. Results are read back from the stored day models, the done-note
 * position preference and the event-bus commands, each recorded with its position.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.NoteDataLoader;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NoteOfDayViewTest {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private final List<String> posted = new ArrayList<>();
    private FragmentActivity activity;
    private NoteOfDayView noteView;
    /**
     * Index of today among the stored day models, from CycleDayBuilder.toDayIndex; the tests open
     * this index and the one after it.
     */
    private int today;

    @Subscribe
    public void on(EventBusEntity entity) {
        // Command and position joined by a space, so a day at index 5 records "on_return_location
        // 5" and tests compare whole strings.
        posted.add(entity.getCommand() + " " + entity.getPosition());
    }

    private String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return dateFormat.format(calendar.getTime());
    }

    /** Sex is switched off; today holds Light (flow) and Happy (mood), as a past Save left them. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferenceUtil.setFirstImportDate(activity, daysFromToday(-3));
        PreferenceUtil.setLastPeriodDate(activity, daysFromToday(-3));
        NoteDataLoader.loadNotes(activity);
        ArrayList<KindNoteModel> kinds = PreferenceUtil.getKindNoteModels(activity);
        kinds.get(1).setOpen(false);
        PreferenceUtil.setKindNoteModels(activity, kinds);
        // Stores kind 0's first note and kind 2's second note. With kind 1 closed, kind 2 shows as
        // row 1, so checked(1, 1) reads Happy.
        PreferenceUtil.setDoneNoteModels(activity, new ArrayList<>(Arrays.asList(new DoneNoteModel(daysFromToday(0),
                new ArrayList<>(Arrays.asList(kinds.get(0).getNoteModels().get(0), kinds.get(2).getNoteModels().get(1)))))));
        // Rebuilt after the done notes are stored; the tests then expect today's model to carry
        // them.
        CycleDayBuilder.buildDayModels(activity);
        today = CycleDayBuilder.toDayIndex(daysFromToday(0));

        FrameLayout noteOfDayLayout = new FrameLayout(activity);
        activity.setContentView(noteOfDayLayout);
        noteView = new NoteOfDayView(activity);
        noteView.setVisibility(View.GONE);
        noteOfDayLayout.addView(noteView);
        // AsyncTask work runs on the calling thread, so a load finishes inside the looper idle
        // that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** As MainActivity opens it; the slide, the load and the overlay's delay run out. */
    private void open(int position) {
        noteView.setDayPosition(position);
        // The date comes from the stored day at the same position, so the two setters always
        // agree.
        noteView.setSelectedDate(PreferenceUtil.getDayPeriods(activity).get(position).getDate());
        noteView.show();
        // Two seconds covers the slide, the load and the overlay delay, which the timing test
        // shows take longer than 700 ms.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private View kindRow(int kind) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // makes this throw; the tests use only the first rows.
        return noteView.recyclerView.findViewHolderForAdapterPosition(kind).itemView;
    }

    private View note(int kind, int note) {
        RecyclerView notes = kindRow(kind).findViewById(R.id.rcv_item_kind_note);
        return notes.findViewHolderForAdapterPosition(note).itemView;
    }

    private void tap(int kind, int note) {
        note(kind, note).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private boolean checked(int kind, int note) {
        // A note counts as checked when its tick image is visible.
        return note(kind, note).findViewById(R.id.imv_item_note_check).getVisibility() == View.VISIBLE;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> storedNotes(int position) {
        List<String> names = new ArrayList<>();
        for (NoteModel note : PreferenceUtil.getDayPeriods(activity).get(position).getNoteModels()) {
            // Text notes, of type "note", are listed by description with a "note: " prefix so they
            // stand apart from ticked notes, which are listed by name.
            names.add(note.getType().equals("note") ? "note: " + note.getDescription() : note.getNameNote());
        }
        return names;
    }

    private void click(int id) {
        noteView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void openingADayListsTheOpenKindsWithItsNotesChecked() {
        open(today);
        assertEquals(View.VISIBLE, noteView.getVisibility());
        assertEquals(View.GONE, noteView.loadingProgress.getVisibility());
        assertEquals(new SimpleDateFormat("MMMM dd").format(Calendar.getInstance().getTime()),
                text(noteView, R.id.txv_note_of_day__date_selected));
        assertEquals(13, noteView.recyclerView.getAdapter().getItemCount());
        assertEquals("Menstrual flow", text(kindRow(0), R.id.txv_item_kind_note__name));
        assertEquals("Mood", text(kindRow(1), R.id.txv_item_kind_note__name));
        assertEquals("Light", text(note(0, 0), R.id.txv_item_note__name));
        // In order: Light is ticked, Medium is not, Mood's first note is not, and Happy is ticked.
        assertEquals(Arrays.asList(true, false, false, true), Arrays.asList(checked(0, 0), checked(0, 1), checked(1, 0), checked(1, 1)));
    }

    @Test
    public void tappingNotesStoresThemOnTheDay() {
        open(today);
        // Ticking Medium unticks Light in the same kind. The day then stores Happy and Medium, the
        // done-note position becomes today, and the return-location command is posted with today's
        // position.
        tap(0, 1);
        assertEquals(Arrays.asList(false, true), Arrays.asList(checked(0, 0), checked(0, 1)));
        assertEquals(Arrays.asList("Happy", "Medium"), storedNotes(today));
        assertEquals(String.valueOf(today), PreferenceUtil.getDoneNotePosition(activity));
        assertEquals("on_return_location " + today, posted.get(posted.size() - 1));

        tap(0, 1);
        // Unticking Medium and Happy leaves the day with no notes, and the done-note position goes
        // back to "".
        tap(1, 1);
        assertEquals(Arrays.asList(false, false), Arrays.asList(checked(0, 1), checked(1, 1)));
        assertEquals(new ArrayList<String>(), storedNotes(today));
        assertEquals("", PreferenceUtil.getDoneNotePosition(activity));
    }

    @Test
    public void aTextNoteIsTypedCollapsedAndSavedOrRemoved() {
        open(today);
        // This opens the text field; the add-note icon at 567 folds it up again and copies the
        // typed text into the label.
        click(R.id.rln_note_of_day__add_note);
        assertEquals(View.VISIBLE, noteView.noteEditText.getVisibility());
        noteView.noteEditText.setText("Drink water");
        click(R.id.imv_note_of_day__add_note);
        assertEquals(View.GONE, noteView.noteEditText.getVisibility());
        assertEquals("Drink water", text(noteView, R.id.txv_note_of_day__add_note));
        click(R.id.btn_note_of_day__save);
        assertEquals(View.GONE, noteView.getVisibility());
        // Save posts the reload command and then the close command, both with today's position,
        // and hides the panel.
        assertEquals(Arrays.asList("on_reload_import " + today, "close_note_of_day_view " + today), posted);
        // The done-note record keeps it when the days are built again.
        CycleDayBuilder.buildDayModels(activity);
        // The ticked notes come first and the text note last.
        assertEquals(Arrays.asList("Light", "Happy", "note: Drink water"), storedNotes(today));

        open(today);
        assertEquals("Drink water", text(noteView, R.id.txv_note_of_day__add_note));
        click(R.id.rln_note_of_day__add_note);
        assertEquals("Drink water", noteView.noteEditText.getText().toString());
        // Saving with an emptied field removes the text note, while the ticked notes stay.
        noteView.noteEditText.setText("");
        click(R.id.btn_note_of_day__save);
        assertEquals(Arrays.asList("Light", "Happy"), storedNotes(today));
    }

    private AlertDialog backAsks() {
        click(R.id.imv_note_of_day__back);
        // Back with unsaved changes opens a dialog; this helper checks its question and returns it
        // so the caller can press a button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save the note?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backWithChangesSavesThem() {
        open(today);
        tap(1, 0);
        // In this dialog the negative button is the one that saves.
        backAsks().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, noteView.getVisibility());
        assertEquals("close_note_of_day_view " + today, posted.get(posted.size() - 1));
        CycleDayBuilder.buildDayModels(activity);
        assertEquals(Arrays.asList("Light", "Happy", "Mood is fine"), storedNotes(today));
    }

    @Test
    public void backWithChangesDiscardsThem() {
        open(today + 1);
        tap(0, 0);
        // The tick writes the done-note position for tomorrow's index at once, before any save, so
        // discarding must reset it.
        assertEquals(String.valueOf(today + 1), PreferenceUtil.getDoneNotePosition(activity));
        // The positive button discards: the day's notes are emptied, the position goes back to "",
        // and the close command is still posted.
        backAsks().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(new ArrayList<String>(), storedNotes(today + 1));
        assertEquals("", PreferenceUtil.getDoneNotePosition(activity));
        assertEquals(View.GONE, noteView.getVisibility());
        assertEquals("close_note_of_day_view " + (today + 1), posted.get(posted.size() - 1));
    }

    @Test
    public void backWithoutChangesClosesOnceLoaded() {
        noteView.setDayPosition(today);
        noteView.setSelectedDate(daysFromToday(0));
        noteView.show();
        // Before the first load has read the days, and while the overlay shows, back does nothing.
        noteView.findViewById(R.id.imv_note_of_day__back).performClick();
        // The first press comes before the load, the second after 700 ms; after both and two more
        // seconds, the panel must still be visible.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        noteView.findViewById(R.id.imv_note_of_day__back).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, noteView.getVisibility());

        click(R.id.imv_note_of_day__back);
        // With nothing changed, back asks nothing and closes. The single close command shows that
        // the two earlier presses posted nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, noteView.getVisibility());
        assertEquals(Arrays.asList("close_note_of_day_view " + today), posted);
    }
}
