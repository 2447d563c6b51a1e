/*
 * Lists note kinds, each row showing a kind's name above its own horizontal list of notes. Each
 * bound row gets a new NoteAdapter over that kind's notes, and the selected position and day key
 * held here are passed down to it. Both setters should therefore be called before rows are bound
 * so that the values reach the inner lists.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class KindNoteAdapter extends RecyclerView.Adapter<KindNoteViewHolder> {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private Context context;
    private ArrayList<KindNoteModel> kinds;
    /**
     * Index of the selected day, handed to every inner NoteAdapter; it stays 0 until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private String dayKey;

    public KindNoteAdapter(Context context, ArrayList<KindNoteModel> kinds) {
        this.context = context;
        this.kinds = kinds;
    }


    @Override
    public KindNoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kind_note, parent, false);
        return new KindNoteViewHolder(this, view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(KindNoteViewHolder holder, int position) {
        KindNoteModel kind = kinds.get(position);

        holder.name.setText(kind.getNameKindNote());

        // A new inner adapter is built on every bind, so later changes to selectedPosition or
        // dayKey only show in rows bound after the change.
        NoteAdapter adapter = new NoteAdapter(context, kind.getNoteModels());
        adapter.setSelectedPosition(selectedPosition);
        adapter.setDayKey(dayKey);

        // A one-span staggered grid that scrolls horizontally places the notes side by side in a
        // single row.
        holder.notesList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        holder.notesList.setAdapter(adapter);
    }

    public void setDayKey(String dayKey) {
        this.dayKey = dayKey;
    }

    @Override
    public int getItemCount() {
        return kinds.size();
    }
}
