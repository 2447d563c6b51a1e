/*
 * Shows the notes of one kind as selectable icons and marks those already saved on the selected
 * day. The stored day list is loaded from PreferenceUtil on construction and reloaded by the click
 * listener. On bind, each note is compared by name with the notes of the day at selectedPosition
 * to set its check icon and choose its image. NoteItemClickListener reads and writes the
 * package-visible fields here to toggle notes and save the days.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ResourceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import java.util.ArrayList;

public class NoteAdapter extends RecyclerView.Adapter<NoteViewHolder> {
    Context context;
    ArrayList<NoteModel> notes;
    private String dayKey;

    /**
     * -1 stands for no day chosen; onBindViewHolder indexes days with this value directly, so a
     * valid day index has to be set before rows are bound.
     */
    int selectedPosition = -1;

    ArrayList<DayModel> days;

    public NoteAdapter(Context context, ArrayList<NoteModel> notes) {
        this.context = context;
        this.notes = notes;

        // Loaded once here; NoteItemClickListener reloads it after each save.
        days = PreferenceUtil.getDayPeriods(this.context);
    }


    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(this, view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        NoteModel note = notes.get(position);

        // Reset first so the flag reflects only the saved day, not a state left over from an
        // earlier bind of this note.
        note.setCheck(false);

        holder.name.setText(note.getNameNote());
        holder.image.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getBgNote())));
        Glide.with(context).load(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getImageCheck()))).into(holder.checkIcon);

        // Matched by name, not by object: a saved note with the same name checks this one even
        // though it is a different instance.
        for (NoteModel n : days.get(selectedPosition).getNoteModels()) {
            if (note.getNameNote().equals(n.getNameNote())) {
                note.setCheck(true);
            }
        }

        if (note.isCheck()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.image.setSelected(true);
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.image.setSelected(false);
        }

        // Reads back the selected flag set just above, so checked notes get the selected image and
        // all others the normal one.
        if (holder.image.isSelected()) {
            Glide.with(context).load(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getImageNoteSelected()))).into(holder.image);
        } else {
            Glide.with(context).load(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getImageNoteNormal()))).into(holder.image);
        }

    }

    public void setDayKey(String dayKey) {
        this.dayKey = dayKey;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
