/*
 * Lets the user edit the stored user name. onCreate binds the views and then loadName fills the
 * field from PreferenceUtil. OK writes the typed text back to preferences and posts
 * CHANGE_DATA_PROFILE so listeners can refresh the profile. The close image dismisses the dialog
 * without saving. When the field gains focus, SoftInputFocusListener asks the window to keep the
 * soft keyboard visible.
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
     * Puts the cursor after the last character of the prefilled name, so typing continues the
     * name. For example, a 5-character name sets the selection to index 5.
     */
    private void loadName() {
        nameInput.setText(PreferenceUtil.getUserName(context));
        nameInput.setSelection(nameInput.getText().length());
    }

    private void bindViews() {
        this.closeButton = findViewById(R.id.imv_dialog_import_name__close);
        this.nameInput = findViewById(R.id.edt_dialog_import_name);
        this.okButton = findViewById(R.id.btn_dialog_import_name__ok);
        this.closeButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.nameInput.setOnFocusChangeListener(new SoftInputFocusListener(this));
    }

    /**
     * The close image skips saving and goes straight to dismiss. OK saves, posts the event and
     * then dismisses. Any other view returns early and leaves the dialog open.
     */
    public void onClick(View v) {
        if (v != this.closeButton) {
            if (v != this.okButton) {
                return;
            }
            // The text is saved exactly as typed, with no trimming, so an empty field stores an
            // empty name.
            String name = this.nameInput.getText().toString();
            PreferenceUtil.setUserName(context,name);
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CHANGE_DATA_PROFILE));
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_import_name);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindViews();
        // This runs after bindViews because nameInput is assigned there.
        loadName();
    }
}
