/*
 * Lists the notes of a day as icons with names. Each note's background and normal image are
 * drawable names resolved through ResourceUtil. Taps are handled by NoteTodayClickListener, which
 * reads the notes field here. setNotes swaps the whole list and redraws it; setUseBlackText
 * changes the label colour for rows bound afterwards.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ResourceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import java.util.ArrayList;

public class NoteTodayAdapter extends RecyclerView.Adapter<NoteTodayViewHolder> {

    private Context context;

    /**
     * Only acts when true: bind sets the label black when it is on and leaves the colour untouched
     * when it is off.
     */
    private boolean useBlackText = false;

    ArrayList<NoteModel> notes;

    public NoteTodayAdapter(Context context, ArrayList<NoteModel> notes) {
        this.context = context;
        this.notes = notes;

    }


    @Override
    public NoteTodayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_today, parent, false);

        return new NoteTodayViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(NoteTodayViewHolder holder, int position) {
        // New wrap-content params on every bind replace whatever layout params the recycled view
        // had.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first and last items get a 16-pixel outer margin; the others are reset to none,
        // as a recycled holder may carry one. With a single item, only the left margin is set,
        // because the first branch wins.
        if (position == 0) {
            params.setMargins(16, 0, 0, 0);
        }
        else if (position == notes.size() - 1) {
            params.setMargins(0, 0, 16, 0);
        }
        holder.itemView.setLayoutParams(params);
        NoteModel note = notes.get(position);


        holder.image.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getBgNote())));
        // Always the normal image, since this list has no checked or selected state.
        Glide.with(context).load(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, note.getImageNoteNormal()))).into(holder.image);
        holder.note.setText(note.getNameNote());
        if (useBlackText) {
            holder.note.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setNotes(ArrayList<NoteModel> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so only rows bound after the call pick up the new colour.
     */
    public void setUseBlackText(boolean useBlackText) {
        this.useBlackText = useBlackText;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
