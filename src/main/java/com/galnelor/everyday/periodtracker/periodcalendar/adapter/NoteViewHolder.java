/*
 * Holds the image, check icon and name of one selectable note, along with its adapter. A
 * NoteItemClickListener is set on the whole row once at creation, and it reaches the adapter's
 * notes and days through the adapter field kept here.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class NoteViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageView checkIcon;
    TextView name;
    final NoteAdapter adapter;

    public NoteViewHolder(NoteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.imv_item_note__image);
        checkIcon = itemView.findViewById(R.id.imv_item_note_check);
        name = itemView.findViewById(R.id.txv_item_note__name);

        itemView.setOnClickListener(new NoteItemClickListener(this, adapter));
    }
}
