/*
 * Holds the image and label of one day-note row, and attaches once, at creation, the click
 * listener that posts the note's event. The listener finds the note through the adapter at click
 * time.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class NoteTodayViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView note;
    final NoteTodayAdapter adapter;

    public NoteTodayViewHolder(NoteTodayAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.imv_item_note_today__image);
        note = itemView.findViewById(R.id.txv_item_note_today__note);

        itemView.setOnClickListener(new NoteTodayClickListener(this, adapter));
    }
}
