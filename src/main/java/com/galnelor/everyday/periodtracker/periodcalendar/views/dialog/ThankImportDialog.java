/*
 * Shows a thank-you message whose only exit is the OK button. onCreate inflates the layout in a
 * centered, full-width window with no title and makes the dialog non-cancelable. The OK button
 * goes through ThankImportCloseListener, so CLOSE_DIALOG_THANK_IMPORT is posted each time the user
 * closes the dialog.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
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
        this.okButton = findViewById(R.id.btn_dialog_thank_import__ok);
        this.okButton.setOnClickListener(new ThankImportCloseListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_thank_import);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Non-cancelable means the back key does not close the dialog. That keeps the OK listener,
        // and its event, as the way out.
        setCancelable(false);
        bindViews();
        initData();
    }
}
