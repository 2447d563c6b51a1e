package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class ThankImportDialog extends Dialog {
    private Button okButton;

    public ThankImportDialog(Context context) {
        super(context);
    }

    private void initData() {
    }

    private void bindViews() {
        this.okButton = (Button) findViewById(R.id.btn_dialog_thank_import__ok);
        this.okButton.setOnClickListener(new ThankImportCloseListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_thank_import);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        // Clears the flag bit worth 4 only.
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        // Not cancelable, so the back key and outside taps can't close it. OK is the only way out,
        // and it always sends the close event.
        setCancelable(false);
        bindViews();
        initData();
    }
}
