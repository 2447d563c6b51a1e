/*
 * Holds the radio button of one language row and attaches its click listener once, at creation.
 * The same listener then serves every language the holder is later bound to.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

class LanguageViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;

    final LanguageAdapter adapter;

    LanguageViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        radioButton = itemView.findViewById(R.id.radioLanguage);


        // The listener reads the row position when clicked, not here, so a recycled holder reports
        // its current row.
        radioButton.setOnClickListener(new LanguageItemClickListener(this, adapter));


    }


}
