/*
 * Sends the language code of a clicked row to the adapter's listener, finding the language by the
 * holder's layout position at the time of the click.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;

class LanguageItemClickListener implements View.OnClickListener {
    final LanguageViewHolder holder;
    final LanguageAdapter adapter;

    LanguageItemClickListener(LanguageViewHolder holder, LanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        // Goes through holder.adapter rather than the adapter field; LanguageViewHolder sets both
        // from the same adapter.
        holder.adapter.listener.onLanguageSelected(holder.adapter.languages.get(holder.getLayoutPosition()).getLanguageCode());
    }
}
