/*
 * Holds one row of the kind-note list: the kind's name label, the nested list of its notes, and
 * the adapter that created the row. Both views are looked up once, when the row view is made.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class KindNoteViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    RecyclerView notesList;
    final KindNoteAdapter adapter;


    public KindNoteViewHolder(KindNoteAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        name = itemView.findViewById(R.id.txv_item_kind_note__name);
        notesList = itemView.findViewById(R.id.rcv_item_kind_note);
    }
}
