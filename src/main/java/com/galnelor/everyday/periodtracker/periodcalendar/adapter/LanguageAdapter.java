/*
 * Shows languages as radio buttons, each checked according to its model's status. Clicks are
 * handled by LanguageItemClickListener, which reads the languages and listener fields here
 * directly and passes the clicked language's code to the listener.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.LanguageModel;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    private Context context;
    // data object
    ArrayList<LanguageModel> languages;
    /**
     * Should be set through setListener before any row is clicked, because the click handler calls
     * it directly.
     */
    OnLanguageSelectedListener listener;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(this, view);
    }

    public void setListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageModel language = languages.get(position);

        holder.radioButton.setText(language.getLanguageName());
        holder.radioButton.setChecked(language.getStatus());
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }


    /**
     * Copies into the existing list rather than replacing it, so the click listener, which reads
     * this same list, sees the new items. If the caller passes this adapter's own list, clear
     * empties it first and nothing is copied back.
     */
    public void updateLanguages(ArrayList<LanguageModel> languages) {
        this.languages.clear();
        this.languages.addAll(languages);
        notifyDataSetChanged();
    }
}
