package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
        this.closeButton = (ImageView) findViewById(R.id.imv_dialog_information_guide__cloes);
        this.closeButton.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * Only the close icon dismisses here; the back key also closes it, since the dialog is
     * cancelable.
     */
    public void onClick(View v) {
        if (v == this.closeButton) {
            dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_information_guide);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        // -5 is ~4: clears the flag bit worth 4 and keeps the rest.
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        // Follows setContentView so the close icon can be found.
        bindViews();
        initData();
    }
}
