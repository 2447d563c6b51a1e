/*
 * Panel showing the notes stored for one day picked on a calendar. days holds the list from
 * PreferenceUtil.getDayPeriods, and a picked date becomes an index into it through
 * CycleDayBuilder.toDayIndex. setDay sets the title, then shows either the day's notes in a
 * one-row horizontal list or, when a note of type "note" exists, that note's text in place of the
 * list. loadNotesForDay must run before setDay, because setDay refills the adapter it creates.
 * initViews calls it with index 1.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.NoteTodayAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CalendarUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NoteCalendarView extends LinearLayout implements OnDateSelectedListener {
    public NoteCalendarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NoteCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private Context context;
    private ImageView closeButton;
    private TextView titleView;
    private RecyclerView notesList;
    private LinearLayout noteTextContainer;
    private TextView noteTextView;
    private ImageView closeNoteTextButton;
    /**
     * setDay rereads this list before each lookup. loadNotesForDay uses whatever list is held at
     * the time.
     */
    ArrayList<DayModel> days;
    private NoteTodayAdapter notesAdapter;
    /**
     * Two-digit day and full month name, in the default locale.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMMM");
    /**
     * Day/month/year text, passed to CycleDayBuilder.toDayIndex to find a day's index.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.note_calendar_view, this);
        closeButton = view.findViewById(R.id.imv_note_calendar__close);
        titleView = view.findViewById(R.id.txv_note_calendar__title);
        notesList = view.findViewById(R.id.rcv_note_calendar__note);
        noteTextContainer = view.findViewById(R.id.lnl_note_of_day__note_text);
        noteTextView = view.findViewById(R.id.txv_note_calendar__note_text);
        closeNoteTextButton = view.findViewById(R.id.imv_note_calendar__close_note_text);
        days = PreferenceUtil.getDayPeriods(context);
        closeButton.setOnClickListener(new NoteCalendarCloseClickListener(this));
        closeNoteTextButton.setOnClickListener(new NoteCalendarBackClickListener(this));
        // Reads index 1 of days, so the stored list needs at least two entries when the view is
        // built. The adapter made here is the one setDay refills later.
        loadNotesForDay(1);
    }

    /**
     * Starts from the list, then switches to the note text for each entry of type "note". With no
     * such entry the list stays shown, and the hidden text view keeps its earlier text.
     */
    private void setTextNote(ArrayList<NoteModel> notes) {
        showNoteList();
        for (NoteModel noteModel : notes) {
            if (noteModel.getType().equals("note")) {
                noteTextView.setText(noteModel.getDescription());
                showNoteText();
            }
        }
    }

    public void showNoteText() {
        noteTextContainer.setVisibility(VISIBLE);
        notesList.setVisibility(INVISIBLE);
    }

    public void loadNotesForDay(int noDay) {
        // -1 skips loading and leaves any earlier adapter in place.
        if (noDay != -1) {
            notesAdapter = new NoteTodayAdapter(context, days.get(noDay).getNoteModels());
            notesAdapter.setUseBlackText(true);
            // One span in horizontal orientation, so the notes sit in a single row that scrolls
            // sideways.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            notesList.setLayoutManager(manager);
            notesList.setAdapter(notesAdapter);
        }
    }

    public void setDay(int no, Calendar calendar) {
        days = PreferenceUtil.getDayPeriods(context);
        if (no != -1) {
            ArrayList<NoteModel> notes = days.get(no).getNoteModels();
            // Inside a cycle, the title adds a 1-based cycle day. A stored cycle number of 0 shows
            // as cycle day 1, and 13 shows as 14.
            if (days.get(no).getNoCycleDate() != -1)
                //Lay ngay trong chu ky
                titleView.setText(dayFormat.format(CalendarUtil.parseDate(days.get(no).getDate()).getTime()) + ", " + context.getResources().getString(R.string.cycle_day) + " " + (days.get(no).getNoCycleDate() + 1));
            else
                //Lay ngay ton tai
                titleView.setText(dayFormat.format(CalendarUtil.parseDate(days.get(no).getDate()).getTime()));
            // If several notes have type "note", the last one wins and its text shows over the
            // list. If none does, the list shows.
            setTextNote(notes);
            // The adapter gets the notes even when the note text covers the list, so a later
            // showNoteList shows this day's notes.
            notesAdapter.setNotes(notes);
        } else {
            // With index -1 the title comes from the second Calendar argument of onDateSelected,
            // while the index came from the first.
            titleView.setText(dayFormat.format(calendar.getTime()));
            // Nothing of the previous day stays: such a day has no notes.
            showNoteList();
            notesAdapter.setNotes(new ArrayList<NoteModel>());
        }
    }

    /**
     * The day picked on the calendar: its stored entry, found by its day index, or -1 outside the
     * stored span.
     */
    @Override
    public void onDateSelected(Calendar date, Calendar calendar) {
        setDay(CycleDayBuilder.toDayIndex(fullDateFormat.format(date.getTime())), calendar);
    }

    @Override
    public void onSelectionFinished() {
        // Selecting a date only refills the content. The panel slides in once the selection is
        // finished.
        showWithAnimation();
    }

    public void showNoteList() {
        noteTextContainer.setVisibility(GONE);
        notesList.setVisibility(VISIBLE);
    }

    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    public void showWithAnimation() {
        if (getVisibility() == GONE) {
            // Slides by the view's current height. While GONE this is its last laid-out height, or
            // 0 if it was never laid out.
            SlideAnimations.slideInWithListener(this, getHeight(), 400, new ShowOnStartListener(this));
        }
    }

    public void hideWithAnimation() {
        if (getVisibility() == VISIBLE) {
            // Only while VISIBLE. The end of the slide goes to NoteCalendarCloseListener, which
            // holds this view.
            SlideAnimations.slideOutWithListener(this, getHeight(), 400, new NoteCalendarCloseListener(this));
        }
    }
}
