/*
 * Shows a static guide layout in a centered, full-width window with no title. Only the close image
 * is wired up, and it dismisses the dialog. Because the dialog is cancelable, the back key also
 * closes it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class InformationGuideDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView closeButton;

    public InformationGuideDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        this.closeButton = findViewById(R.id.imv_dialog_information_guide__cloes);
        this.closeButton.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * Any other view does nothing, so only the close image dismisses the dialog from a click.
     */
    public void onClick(View v) {
        if (v == this.closeButton) {
            dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_information_guide);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Removes only the blur-behind flag and keeps the rest of the window flags.
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        // The views are bound after setContentView, because before that findViewById has no layout
        // to search.
        bindViews();
        initData();
    }
}
