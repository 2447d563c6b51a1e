/*
 * Settings panel that turns the access code on or off and opens the code editor. It inflates its
 * layout into itself, then sets the switch and the change-code link from the secure-access
 * preference. Turning the switch on with an empty stored code opens the embedded
 * ChangePasswordView in create mode; with a stored code it only records secure access. show() acts
 * only from GONE and hide() only from VISIBLE.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;

public class AccessCodeView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Kept for the preference reads and for the screen-size lookup in show() and hide().
     */
    Context context;

    private ImageView backButton;

    public AccessCodeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AccessCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TextView changeCodeText;
    public ChangePasswordView changePasswordView;
    public Switch accessCodeSwitch;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View accessCodeView = inflater.inflate(R.layout.access_code_view, this);

        backButton = accessCodeView.findViewById(R.id.imv_access_code_view__back);
        accessCodeSwitch = accessCodeView.findViewById(R.id.sw_access_code_view_on_off);
        changeCodeText = accessCodeView.findViewById(R.id.txv_access_code_view__changecode);
        changePasswordView = accessCodeView.findViewById(R.id.cpv_access_code_view__ChangePasswordView);

        backButton.setOnClickListener(this);
        changeCodeText.setOnClickListener(this);
        accessCodeSwitch.setOnCheckedChangeListener(this);
        // The listener is already attached, and setChecked fires it only when the state changes.
        // So if the preference is on and the switch was unchecked, this runs onCheckedChanged once
        // during construction, and an empty stored code then opens the editor. The calls in the
        // branch below change no state and fire nothing; they only set the link's visibility.
        accessCodeSwitch.setChecked(PreferenceUtil.isSecureAccess(context));

        if (PreferenceUtil.isSecureAccess(context)) {
            accessCodeSwitch.setChecked(true);
            changeCodeText.setVisibility(VISIBLE);
        } else {
            accessCodeSwitch.setChecked(false);
            changeCodeText.setVisibility(GONE);

        }
    }

    /**
     * An INVISIBLE panel counts as closed here.
     */
    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        // A call while INVISIBLE or already VISIBLE does nothing. The screen height is passed as
        // the slide distance.
        if (getVisibility() == View.GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400, new ShowOnStartListener(this));
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideHorizontalIn(this, ScreenUtil.getScreenHeight(context), 400, new AccessCodeHideListener(this));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == accessCodeSwitch) {
            if (isChecked) {
                // With an empty stored code, secure access is not written in this branch. The
                // switch stays checked while the editor opens in create mode, and
                // AccessCodeRevealer is posted 400 ms later, matching the editor's 400 ms slide.
                if (PreferenceUtil.getPassword(context).equals("")) {
                    changePasswordView.setCreatePassword(true);
                    changePasswordView.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new AccessCodeRevealer(this), 400);
                } else {
                    PreferenceUtil.setSecureAccess(context, true);
                    changePasswordView.setCreatePassword(false);
                    changeCodeText.setVisibility(VISIBLE);
                }

            } else {
                // Turning off leaves the stored code untouched; it only clears the flag and hides
                // the link.
                PreferenceUtil.setSecureAccess(context, false);
                changeCodeText.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            hide();
        } else if (v == changeCodeText) {
            // Opens the editor in change mode, the opposite of the create path taken when the
            // switch is turned on with an empty stored code.
            changePasswordView.setCreatePassword(false);
            changePasswordView.show();
        }
    }
}
