/*
 * Toggles the clicked note on the selected day and saves the result. It reloads the days from
 * PreferenceUtil, then either removes the note by name and unchecks it, or adds it, records the
 * day index in the done-note position string, and unchecks any notes listed as its opposites. The
 * days are then written back and reloaded, and the row is redrawn. When a day is selected, an
 * ON_RETURN_LOCATION event is posted with the type of the adapter's last note and the day index.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class NoteItemClickListener implements View.OnClickListener {
    final NoteViewHolder holder;
    final NoteAdapter adapter;

    NoteItemClickListener(NoteViewHolder holder, NoteAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();

        // Reloads before editing so that changes build on the stored days, not on the copy taken
        // when the adapter was built.
        holder.adapter.days = PreferenceUtil.getDayPeriods(holder.adapter.context);
        // The selected day's note list; it is edited here and then set back on the day.
        ArrayList<NoteModel> notes = holder.adapter.days.get(holder.adapter.selectedPosition).getNoteModels();
        if (holder.adapter.notes.get(position).isCheck()) {
            if (holder.adapter.selectedPosition != -1) {
                for (NoteModel n : notes) {
                    if (n.getNameNote().equals(holder.adapter.notes.get(position).getNameNote())) {
                        notes.remove(n);
                        // Only the first name match is removed, and breaking straight away also
                        // stops iteration over the list that was just changed.
                        break;
                    }
                }

                holder.adapter.days.get(holder.adapter.selectedPosition).setNoteModels(notes);

                // When the day is left with no notes, CycleDayBuilder drops its index from the
                // done-note record.
                if (holder.adapter.days.get(holder.adapter.selectedPosition).getNoteModels().size() == 0) {
                    CycleDayBuilder.removeDoneNoteIndex(holder.adapter.context, holder.adapter.selectedPosition);
                }
            }
            holder.adapter.notes.get(position).setCheck(false);
        } else {
            holder.adapter.notes.get(position).setCheck(true);

            if (holder.adapter.selectedPosition != -1) {
                notes.add(holder.adapter.notes.get(position));
                holder.adapter.days.get(holder.adapter.selectedPosition).setNoteModels(notes);
                // Builds a comma-separated list of day indexes: the first is stored alone and
                // later ones get a leading comma, so adding day 3 then day 5 gives "3" and then
                // "3,5". Checking the same day again appends its index again.
                if (PreferenceUtil.getDoneNotePosition(holder.adapter.context).equals("")) {
                    PreferenceUtil.setDoneNotePosition(holder.adapter.context, PreferenceUtil.getDoneNotePosition(holder.adapter.context) + holder.adapter.selectedPosition);
                } else {
                    PreferenceUtil.setDoneNotePosition(holder.adapter.context, PreferenceUtil.getDoneNotePosition(holder.adapter.context) + "," + holder.adapter.selectedPosition);
                }

            }

            // Notes listed as opposite to the checked one are unchecked and removed from the day
            String[] oppositePositions = holder.adapter.notes.get(position).getOpposite().split(",");
            // Splitting a string with no commas gives one element, and an empty first element is
            // skipped here, so a note with no opposites changes nothing else.
            if (oppositePositions.length > 0 && !oppositePositions[0].equals("")) {
                for (int i = 0; i < oppositePositions.length; i++) {
                    // Each entry is a position in this adapter's notes; the note at that position
                    // is unchecked and its row redrawn.
                    holder.adapter.notes.get(Integer.parseInt(oppositePositions[i])).setCheck(false);
                    holder.adapter.notifyItemChanged(Integer.parseInt(oppositePositions[i]));
                    if (holder.adapter.selectedPosition != -1) {
                        // Removes from the day any saved note whose name matches the opposite
                        // note.
                        for (int j = 0; j < notes.size(); j++) {
                            if (notes.get(j).getNameNote().equals(holder.adapter.notes.get(Integer.parseInt(oppositePositions[i])).getNameNote())) {
                                notes.remove(notes.get(j));
                            }
                        }
                        holder.adapter.days.get(holder.adapter.selectedPosition).setNoteModels(notes);
                    }
                }
            }

        }
        // Saves all days, then reloads them so the adapter holds the stored form that later binds
        // read.
        PreferenceUtil.setDayPeriods(holder.adapter.context, holder.adapter.days);
        holder.adapter.days = PreferenceUtil.getDayPeriods(holder.adapter.context);
        holder.adapter.notifyItemChanged(position);
        if (holder.adapter.selectedPosition != -1) {
            // The event's type comes from the last note in this adapter's list, not from the
            // clicked note.
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_RETURN_LOCATION, holder.adapter.notes.get(holder.adapter.notes.size() - 1).getType(), holder.adapter.selectedPosition));
        }
    }
}
