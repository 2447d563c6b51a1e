/*
 * A full-screen panel for viewing and editing the notes of one day, found by its index into the
 * stored day list. show() slides it in through ShowAnimatorListener, which runs LoadDataTask to
 * load the open note kinds, the list and the note text. hide() goes through AdManager, whose
 * NoteViewCallback slides the panel out, and CloseAnimatorListener then resets it. Saving replaces
 * the day's note-type entry with the edit field's text, stores the days and a dated done-note
 * record, and posts a reload event. The helper classes read and write the package-private fields
 * directly, so they all share this state.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.KindNoteAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.controller.AdManager;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DoneNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Full-screen panel for viewing and editing one day's notes. Call setDayPosition and setSelectedDate
 * before show(), because loading the data reads both.
 */
public class NoteOfDayView extends RelativeLayout implements View.OnClickListener {
    private static String TAG = NoteOfDayView.class.getCanonicalName();
    private ImageView backImage;
    TextView dateText;
    private ImageView importWaterImage;
    private ImageView importWeightImage;
    private ImageView filterImage;
    private Button saveButton;
    public EditText noteEditText;
    public TextView addNoteText;
    public ImageView addNoteImage;
    Context context;
    private ArrayList<KindNoteModel> openKindNotes;
    /**
     * Index into the stored day list; it also becomes the adapter's selected position and the
     * argument to CycleDayBuilder.calendarForDayIndex.
     */
    int dayPosition;
    public RelativeLayout addNoteLayout;
    private String dateSelected;
    public RecyclerView recyclerView;
    public KindNoteAdapter noteAdapter;
    public View background;
    public ProgressBar loadingProgress;
    /**
     * Copy of the stored days read in setupRecyclerView; it stays null until the first load ends.
     */
    ArrayList<DayModel> days;
    /**
     * Description of the day's note entry as last loaded; onClick compares it with the edit field
     * to find unsaved edits.
     */
    String noteText = "";
    /**
     * Title format: full month name and two-digit day, in the default locale.
     */
    SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMMM dd");
    /**
     * Key for done-note records: two-digit day and month, then a four-digit year, separated by
     * slashes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public NoteOfDayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Upserts one done-note record keyed by the day's formatted date. If a stored record has the
     * same date, its note list is replaced; otherwise a new record is appended. The whole list is
     * then written back, and a record with an empty note list is stored as well.
     */
    private void saveDoneNote(DayModel model) {
        String date = dateFormat.format(CycleDayBuilder.calendarForDayIndex(model.getId()).getTime());
        ArrayList<NoteModel> noteModels = model.getNoteModels();
        DoneNoteModel doneNoteModel = new DoneNoteModel(date, noteModels);
        boolean isNew = true;
        ArrayList<DoneNoteModel> doneNoteModels = PreferenceUtil.getDoneNoteModels(context);
        // The size check only skips the search; an empty list gets the record appended either way.
        if (doneNoteModels.size() > 0) {
            for (int i = 0; i < doneNoteModels.size(); i++) {
                if (doneNoteModels.get(i).getDate().equals(date)) {
                    doneNoteModels.get(i).setNoteModels(noteModels);
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                doneNoteModels.add(doneNoteModel);
            }
        } else {
            doneNoteModels.add(doneNoteModel);
        }
        PreferenceUtil.setDoneNoteModels(context, doneNoteModels);

    }

    /**
     * Takes the description of the last note-type entry of the day. If there is none, noteText
     * keeps its current value.
     */
    private void showNoteText() {
        for (NoteModel model : days.get(dayPosition).getNoteModels()) {
            if (model.getType().equals("note")) {
                noteText = model.getDescription();
            }
        }
        if (!noteText.equals("")) {
            addNoteText.setText(noteText);
            // Save keeps what the edit field holds, so it starts with the stored text.
            noteEditText.setText(noteText);
        } else {
            // With no note text, the adapter's day key is cleared, replacing the dateSelected key
            // set in setupRecyclerView.
            noteAdapter.setDayKey("");
            noteEditText.setText("");
        }
    }

    /**
     * Inflates the layout with this view as its parent and sends clicks on seven controls to
     * onClick.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.note_of_day_view, this);
        this.backImage = view.findViewById(R.id.imv_note_of_day__back);
        this.dateText = view.findViewById(R.id.txv_note_of_day__date_selected);
        this.importWaterImage = view.findViewById(R.id.imv_note_of_day__import_water);
        this.importWeightImage = view.findViewById(R.id.imv_note_of_day__import_weight);
        this.recyclerView = view.findViewById(R.id.rcv_note_of_day__import_note);
        this.filterImage = view.findViewById(R.id.imv_note_of_day__filter);
        this.saveButton = view.findViewById(R.id.btn_note_of_day__save);
        this.addNoteLayout = view.findViewById(R.id.rln_note_of_day__add_note);
        this.noteEditText = view.findViewById(R.id.edt_note_of_day__add_note);
        this.addNoteText = view.findViewById(R.id.txv_note_of_day__add_note);
        this.addNoteImage = view.findViewById(R.id.imv_note_of_day__add_note);
        this.background = view.findViewById(R.id.view_note_of_day__background);
        this.loadingProgress = view.findViewById(R.id.pg_note_of_day__loading);
        this.backImage.setOnClickListener(this);
        this.importWaterImage.setOnClickListener(this);
        this.importWeightImage.setOnClickListener(this);
        this.filterImage.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.addNoteLayout.setOnClickListener(this);
        this.addNoteImage.setOnClickListener(this);
    }

    /**
     * Runs on LoadDataTask's background thread and keeps, in stored order, only the kinds whose
     * isOpen() is true.
     */
    final void loadOpenKinds() {
        openKindNotes = new ArrayList<>();
        for (KindNoteModel kindNoteModel : PreferenceUtil.getKindNoteModels(context)) {
            if (kindNoteModel.isOpen()) {
                openKindNotes.add(kindNoteModel);
            }
        }
    }

    /**
     * Needs openKindNotes from loadOpenKinds. days is read after the adapter is built, and
     * showNoteText needs both of them.
     */
    final void setupRecyclerView() {
        noteAdapter = new KindNoteAdapter(context, openKindNotes);
        noteAdapter.setSelectedPosition(dayPosition);
        noteAdapter.setDayKey(dateSelected);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(noteAdapter);
        days = PreferenceUtil.getDayPeriods(context);
        showNoteText();
    }

    /**
     * A currentYear of -1 triggers refreshYearBounds before the day index is resolved; the
     * calendar returned is not kept here.
     */
    final void selectDay() {
        if (CycleDayBuilder.currentYear == -1) {
            CycleDayBuilder.refreshYearBounds();
        }
        CycleDayBuilder.calendarForDayIndex(dayPosition);
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside it. The negative button,
     * labelled save, runs SaveClickListener, and the positive button, labelled cancel, runs
     * DiscardClickListener.
     */
    private void showSaveDialog() {
        new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.do_you_want_to_save_the_note)).setCancelable(false).setNegativeButton(context.getResources().getString(R.string.save), new SaveClickListener(this)).setPositiveButton(context.getResources().getString(R.string.cancel), new DiscardClickListener(this)).show();

    }

    /**
     * Works on a local copy of the days read fresh from storage, which shadows the field. A
     * non-empty edit field removes the first note-type entry and appends a new one holding the
     * text; an empty field only removes it. Both branches then store the days and post a reload,
     * and afterwards a done note is recorded and the panel hides.
     */
    final void saveNote() {
        ArrayList<DayModel> days = PreferenceUtil.getDayPeriods(context);
        if (!noteEditText.getText().toString().equals("")) {
            // The new entry goes at the end. For example, [a, note, b] loses index 1 and becomes
            // [a, b, note].
            NoteModel model = new NoteModel(context.getResources().getString(R.string.note), "ic_add_note", "null", "bg_img_note", "note", "", "null", noteEditText.getText().toString(), true);
            ArrayList<NoteModel> models = days.get(dayPosition).getNoteModels();
            int position = -1;
            if (models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getType().equals("note")) {
                        position = i;
                        break;
                    }
                }
            }
            if (position != -1) {
                models.remove(position);
            }
            models.add(model);
            days.get(dayPosition).setNoteModels(models);
            PreferenceUtil.setDayPeriods(context, days);
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_RELOAD_IMPORT, dayPosition));
        } else {
            ArrayList<NoteModel> models = days.get(dayPosition).getNoteModels();
            int position = -1;
            if (models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getType().equals("note")) {
                        position = i;
                        break;
                    }
                }
            }
            if (position != -1) {
                models.remove(position);
            }
            days.get(dayPosition).setNoteModels(models);
            PreferenceUtil.setDayPeriods(context, days);
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_RELOAD_IMPORT, dayPosition));
        }
        saveDoneNote(days.get(dayPosition));

        hide();
    }

    public boolean isNoteVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Runs only when the panel is GONE, so repeated calls do nothing; the panel becomes VISIBLE
     * when the animation starts.
     */
    public void show() {
        if (getVisibility() == View.GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400, new ShowAnimatorListener(this));
        }
    }

    /**
     * Runs only when VISIBLE. The panel stays visible until NoteViewCallback.onFinished starts the
     * slide-out.
     */
    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            AdManager.getInstance().showInterstitial(context, false, new NoteViewCallback(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.backImage) {
            // Until the first load has read the days, back is ignored, as while the overlay shows.
            if (days == null) {
                return;
            }
            // The panel closes directly only when the note count matches storage and the edit
            // field holds the stored text. Any other state asks whether to save.
            if (days.get(dayPosition).getNoteModels().size() == PreferenceUtil.getDayPeriods(context).get(dayPosition).getNoteModels().size() && noteEditText.getText().toString().equals(noteText)) {
                // Example: the day loaded with 2 notes, storage still holds 2, and the field
                // equals noteText, so the panel closes once the overlay is gone. Typing one letter
                // makes the texts differ and brings up the dialog instead.
                if (background.getVisibility() != View.VISIBLE) {
                    hide();
                }
            } else {
                showSaveDialog();
            }
        } else if (view == importWaterImage) {

        } else if (view == importWeightImage) {

        } else if (view == filterImage) {

        } else if (view == saveButton) {
            // Saves without asking, even when nothing changed.
            saveNote();
        } else if (view == addNoteImage) {
            // Collapses the editor and copies its text into the label, or restores the prompt when
            // the text is empty. The field keeps its text, which saveNote reads.
            noteEditText.setVisibility(View.GONE);
            if (!noteEditText.getText().toString().equals("")) {
                addNoteText.setText(noteEditText.getText().toString());
                noteEditText.setSelection(noteEditText.getText().length());
            } else {
                addNoteText.setText(context.getResources().getString(R.string.add_note));
            }
        } else if (view == addNoteLayout) {
            // Reopens the editor only when it is collapsed. The label text is copied back into the
            // field unless it equals the add-note prompt, so a note whose text is exactly the
            // prompt is not copied.
            if (noteEditText.getVisibility() == View.GONE) {
                noteEditText.setVisibility(View.VISIBLE);
                if (!addNoteText.getText().toString().equals(context.getResources().getString(R.string.add_note))) {
                    noteEditText.setText(addNoteText.getText().toString());
                }
            }
        }
    }

    public void setSelectedDate(String dateSelected) {
        this.dateSelected = dateSelected;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
