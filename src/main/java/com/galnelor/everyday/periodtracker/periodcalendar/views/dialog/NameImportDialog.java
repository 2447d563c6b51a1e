package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

public class NameImportDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView closeButton;
    private EditText nameInput;
    private Button okButton;

    public NameImportDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The cursor goes after the stored name, e.g. index 3 for "Ann", so typing appends.
     */
    private void loadName() {
        nameInput.setText(PreferenceUtil.getUserName(context));
        nameInput.setSelection(nameInput.getText().length());
    }

    private void bindViews() {
        this.closeButton = (ImageView) findViewById(R.id.imv_dialog_import_name__close);
        this.nameInput = (EditText) findViewById(R.id.edt_dialog_import_name);
        this.okButton = (Button) findViewById(R.id.btn_dialog_import_name__ok);
        this.closeButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        // Raises the keyboard when the name field gains focus.
        this.nameInput.setOnFocusChangeListener(new SoftInputFocusListener(this));
    }

    /**
     * Close dismisses without saving. OK stores the text exactly as typed, even when empty, hands
     * a "change_data_profile" entity to the default bus, then dismisses.
     */
    public void onClick(View v) {
        if (v != this.closeButton) {
            if (v != this.okButton) {
                return;
            }
            String name = this.nameInput.getText().toString();
            PreferenceUtil.setUserName(context,name);
            EventBus.getDefault().post(new EventBusEntity("change_data_profile"));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_import_name);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        // Clears only the bit worth 4 (-5 is ~4).
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        bindViews();
        // loadName needs nameInput, so it runs only after bindViews.
        loadName();
    }
}
