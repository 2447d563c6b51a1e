/*
 * Shows a centered, full-width dialog with no title that offers two ways to pick an avatar,
 * without handling the image itself. Choosing "take a photo" or "select from gallery" posts the
 * matching EventBusEntity on the default EventBus and closes the dialog, so whichever subscriber
 * receives the event does the actual work. Tapping the avatar image just closes the dialog. The
 * view fields are filled only in onCreate, after setContentView, so they stay null until the
 * dialog is first shown.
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
import android.widget.LinearLayout;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

public class AvatarImportDialog extends Dialog implements View.OnClickListener {

    private ImageView avatarImage;
    private LinearLayout takePhotoLayout;
    private LinearLayout selectGalleryLayout;

    public AvatarImportDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        this.avatarImage = findViewById(R.id.imv_dialog_import_avatar_profile);
        this.takePhotoLayout = findViewById(R.id.lnl_dialog_import_avatar_take_a_photo);
        this.selectGalleryLayout = findViewById(R.id.lnl_dialog_import_avatar_select_from_gallery);
        this.avatarImage.setOnClickListener(this);
        this.takePhotoLayout.setOnClickListener(this);
        this.selectGalleryLayout.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * The avatar image skips both branches and reaches dismiss without posting anything. The two
     * source rows post their event and then dismiss. Any other view returns early and leaves the
     * dialog open.
     */
    public void onClick(View v) {
        if (v != this.avatarImage) {
            if (v == this.takePhotoLayout) {
                EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_TAKE_A_PHOTO));
            } else if (v == this.selectGalleryLayout) {
                EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_SELECT_FROM_GALLERY));
            } else {
                return;
            }
        }
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_import_avatar);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Clears only the blur-behind bit and keeps every other window flag as the theme set it.
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        // The views are bound after setContentView because findViewById searches the inflated
        // layout.
        bindViews();
        initData();
    }
}
