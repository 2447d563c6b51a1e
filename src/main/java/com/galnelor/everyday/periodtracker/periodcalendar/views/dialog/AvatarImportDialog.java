package com.galnelor.everyday.periodtracker.periodcalendar.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

public class AvatarImportDialog extends Dialog implements android.view.View.OnClickListener {

    private ImageView avatarImage;
    private LinearLayout takePhotoLayout;
    private LinearLayout selectGalleryLayout;

    public AvatarImportDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        this.avatarImage = (ImageView) findViewById(R.id.imv_dialog_import_avatar_profile);
        this.takePhotoLayout = (LinearLayout) findViewById(R.id.lnl_dialog_import_avatar_take_a_photo);
        this.selectGalleryLayout = (LinearLayout) findViewById(R.id.lnl_dialog_import_avatar_select_from_gallery);
        this.avatarImage.setOnClickListener(this);
        this.takePhotoLayout.setOnClickListener(this);
        this.selectGalleryLayout.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * The avatar only dismisses; the two option rows first hand a tagged EventBusEntity to the
     * default bus, then dismiss. Any other view leaves the dialog open.
     */
    public void onClick(View v) {
        if (v != this.avatarImage) {
            if (v == this.takePhotoLayout) {
                EventBus.getDefault().post(new EventBusEntity("on_take_a_photo"));
            } else if (v == this.selectGalleryLayout) {
                EventBus.getDefault().post(new EventBusEntity("on_select_from_gallery"));
            } else {
                return;
            }
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which the window requires.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_import_avatar);
        getWindow().getDecorView().setBackgroundResource(17170445);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 17;
        // -5 is ~4, so only the flag bit worth 4 is cleared; every other flag is kept.
        params.flags &= -5;
        getWindow().setAttributes(params);
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        // Runs after setContentView; before it, findViewById finds nothing.
        bindViews();
        initData();
    }
}
