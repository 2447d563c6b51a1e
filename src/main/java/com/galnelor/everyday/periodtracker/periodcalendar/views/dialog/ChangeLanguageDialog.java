/*
 * Lists the app languages for the user to pick from. Unlike the other dialogs, it builds its whole
 * UI in the constructor. The adapter starts with an empty list, and LoadLanguagesTask then fills
 * the languages field on a worker thread and passes the result to the adapter. A tap on a row goes
 * through ChangeLanguageListener, which forwards the code to listener and closes the dialog, so
 * setListener should be called before the dialog is shown.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.LanguageAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.LanguageModel;

import java.util.ArrayList;

public class ChangeLanguageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    ArrayList<LanguageModel> languages;
    LanguageAdapter adapter;
    OnLanguageSelectedListener listener;
    public ChangeLanguageDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(true);
        // The window feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        // Starts loading right away, so the list may still be empty for a moment after the dialog
        // first appears.
        new LoadLanguagesTask(this).execute();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rcLanguage);
        // The adapter keeps this initial empty list. LoadLanguagesTask later replaces the field
        // and hands the new list over through updateLanguages.
        languages = new ArrayList<>();
        adapter = new LanguageAdapter(getContext(), languages);
        adapter.setListener(new ChangeLanguageListener(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the two entries and marks an entry selected when its code equals the stored language.
     * For example, a stored "vi" gives English false and Tiếng Việt true, and a stored code that
     * is neither marks no entry. This runs on the task's worker thread.
     */
    final ArrayList<LanguageModel> getLanguages(){
        ArrayList<LanguageModel> list = new ArrayList<>();
        list.add(new LanguageModel("English","en", PreferenceUtil.getLanguage(context).equals("en")));
        list.add(new LanguageModel("Tiếng Việt","vi", PreferenceUtil.getLanguage(context).equals("vi")));
        return list;
    }

    @Override
    public void onClick(View view) {

    }

    public void setListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }
}
