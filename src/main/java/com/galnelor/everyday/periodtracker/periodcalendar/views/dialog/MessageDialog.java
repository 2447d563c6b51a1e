package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

/**
 * Shows a single message with an OK button; the back key also closes it.
 */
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
        this.descriptionText = (TextView) findViewById(R.id.txv_dialog_messager__description);
        this.okButton = (Button) findViewById(R.id.btn_dialog_messager__ok);
        this.okButton.setOnClickListener(new MessageCloseListener(this));
    }

    /**
     * Call before the first show. The text is bound only in onCreate, which runs once per
     * instance.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_messager);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        bindViews();
        // After bindViews, since it writes to descriptionText.
        bindMessage();
    }
}
