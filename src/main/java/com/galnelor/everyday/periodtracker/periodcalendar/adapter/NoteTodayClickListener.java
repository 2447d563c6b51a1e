/*
 * Turns a tap on a day note into an EventBus event. A note whose type is "note" opens its text,
 * with its description attached; any other type opens the view of the day's notes.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class NoteTodayClickListener implements View.OnClickListener {
    final NoteTodayViewHolder holder;
    final NoteTodayAdapter adapter;

    NoteTodayClickListener(NoteTodayViewHolder holder, NoteTodayAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Read when clicked, so a recycled holder uses the row it currently shows.
        int position = holder.getAdapterPosition();
        if (holder.adapter.notes.get(position).getType().equals("note")) {
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_NOTE_TEXT, holder.adapter.notes.get(position).getDescription()));
        } else {
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_NOTE_OF_DAY));
        }

    }
}
