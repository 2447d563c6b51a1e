/*
 * Shows text supplied by the caller, with an OK button. onCreate inflates the layout, binds the
 * views and copies message into the text view. onCreate runs on the first show, so setMessage has
 * to be called before show() for the text to appear. The OK button goes through
 * MessageCloseListener, which posts a close event and dismisses the dialog. Because the dialog is
 * cancelable, the back key closes it without that event.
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
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class MessageDialog extends Dialog {
    private TextView descriptionText;
    private Button okButton;
    private String message;

    public MessageDialog(Context context) {
        super(context);
    }

    private void bindMessage() {
        this.descriptionText.setText(this.message);
    }

    private void bindViews() {
        this.descriptionText = findViewById(R.id.txv_dialog_messager__description);
        this.okButton = findViewById(R.id.btn_dialog_messager__ok);
        this.okButton.setOnClickListener(new MessageCloseListener(this));
    }

    /**
     * Only stores the text. The view picks it up in bindMessage during onCreate, so a call after
     * the first show does not change what is displayed.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_messager);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindViews();
        // This runs after bindViews because descriptionText is null until then.
        bindMessage();
    }
}
