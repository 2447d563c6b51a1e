/*
 * Shows a four-digit PIN pad that hides itself once the stored password is typed. Each key press
 * reaches onClick, which maps the key to a digit, to delete or to forgot-password. inputDigit and
 * deleteDigit keep the input string and the four dot views in step, with the number of lit dots
 * matching the digits held. On the fourth digit the input is compared with
 * PreferenceUtil.getPassword. A match slides the view off screen, and then
 * PasswordKeypadHideListener sets it GONE. A mismatch vibrates, shows the fail text and posts
 * PasswordClearRunnable, which empties the input and dots half a second later.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;

public class PasswordKeypadView extends RelativeLayout implements View.OnClickListener {
    private static String TAG = PasswordKeypadView.class.getCanonicalName();
    private Context context;
    private ImageView deleteButton;
    private TextView failText;
    private TextView forgotPasswordText;
    /**
     * Digits typed so far, from zero to four characters; package-private so that
     * PasswordClearRunnable can empty it.
     */
    String input;
    private TextView key0;
    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView key4;
    private TextView key5;
    private TextView key6;
    private TextView key7;
    private TextView key8;
    private TextView key9;
    /**
     * Dots lit through setSelected, one for each digit held; package-private so that
     * PasswordClearRunnable can unlight them.
     */
    View passwordDot1;
    View passwordDot2;
    View passwordDot3;
    View passwordDot4;

    public PasswordKeypadView(Context context) {
        super(context);
        this.input = "";
        // The context must be set before initViews, which inflates the layout through it. reset
        // must come after initViews, because it touches the dots.
        this.context = context;
        initViews();
        reset();
    }

    private void inputDigit(int digit) {
        // A failure message from an earlier attempt is hidden again on the next digit press.
        this.failText.setVisibility(INVISIBLE);
        // Caps the input at four digits. A key pressed while four are already held, for example
        // during the 500 ms before the clear runs, adds nothing. It still runs the four-digit
        // check again, so a wrong code vibrates again and posts another clear.
        if (this.input.length() < 4) {
            this.input += digit;
        }
        if (this.input.length() == 1) {
            this.passwordDot1.setSelected(true);
        } else if (this.input.length() == 2) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(true);
        } else if (this.input.length() == 3) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(true);
            this.passwordDot3.setSelected(true);
        } else if (this.input.length() == 4) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(true);
            this.passwordDot3.setSelected(true);
            this.passwordDot4.setSelected(true);
            // After a match the input keeps its four digits until reset is called.
            if (this.input.equals(PreferenceUtil.getPassword(this.context))) {
                animateOut();
            } else {
                vibrate();
                // The full dots and input stay for 500 ms before PasswordClearRunnable empties
                // them. The fail text set below stays visible until the next digit press.
                new Handler().postDelayed(new PasswordClearRunnable(this), 500L);
                this.failText.setVisibility(VISIBLE);
            }
        }
    }

    private void initViews() {
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login_view, this);
        this.passwordDot1 = inflate.findViewById(R.id.view_login_view__password_no1);
        this.passwordDot2 = inflate.findViewById(R.id.view_login_view__password_no2);
        this.passwordDot3 = inflate.findViewById(R.id.view_login_view__password_no3);
        this.passwordDot4 = inflate.findViewById(R.id.view_login_view__password_no4);
        this.key1 = inflate.findViewById(R.id.txv_login_view__no1);
        this.key2 = inflate.findViewById(R.id.txv_login_view__no2);
        this.key3 = inflate.findViewById(R.id.txv_login_view__no3);
        this.key4 = inflate.findViewById(R.id.txv_login_view__no4);
        this.key5 = inflate.findViewById(R.id.txv_login_view__no5);
        this.key6 = inflate.findViewById(R.id.txv_login_view__no6);
        this.key7 = inflate.findViewById(R.id.txv_login_view__no7);
        this.key8 = inflate.findViewById(R.id.txv_login_view__no8);
        this.key9 = inflate.findViewById(R.id.txv_login_view__no9);
        this.key0 = inflate.findViewById(R.id.txv_login_view__no0);
        this.deleteButton = inflate.findViewById(R.id.imv_login_view__delete);
        this.failText = inflate.findViewById(R.id.txv_login_view__fail);
        this.forgotPasswordText = inflate.findViewById(R.id.txv_login_view__forgot_password);
        this.key1.setOnClickListener(this);
        this.key2.setOnClickListener(this);
        this.key3.setOnClickListener(this);
        this.key4.setOnClickListener(this);
        this.key5.setOnClickListener(this);
        this.key6.setOnClickListener(this);
        this.key7.setOnClickListener(this);
        this.key8.setOnClickListener(this);
        this.key9.setOnClickListener(this);
        this.key0.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.forgotPasswordText.setOnClickListener(this);
    }

    private void deleteDigit() {
        // Dots are set from the length before the last digit is removed, so a length of n leaves
        // the first n - 1 dots lit. For example, 3 digits leaves dots 1 and 2 lit and an input of
        // length 2.
        if (this.input.length() == 1) {
            this.passwordDot1.setSelected(false);
            this.passwordDot2.setSelected(false);
            this.passwordDot3.setSelected(false);
            this.passwordDot4.setSelected(false);
        } else if (this.input.length() == 2) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(false);
            this.passwordDot3.setSelected(false);
            this.passwordDot4.setSelected(false);
        } else if (this.input.length() == 3) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(true);
            this.passwordDot3.setSelected(false);
            this.passwordDot4.setSelected(false);
        } else if (this.input.length() == 4) {
            this.passwordDot1.setSelected(true);
            this.passwordDot2.setSelected(true);
            this.passwordDot3.setSelected(true);
            this.passwordDot4.setSelected(false);
        }
        // Deleting from an empty input changes neither the input nor the dots.
        if (this.input.length() != 0) {
            this.input = this.input.substring(0, this.input.length() - 1);
        }
        Log.e(TAG, "addImport: " + this.input.length());
    }

    /**
     * Empties the input and unlights all four dots. The fail text keeps whatever visibility it
     * had.
     */
    public void reset() {
        this.input = "";
        this.passwordDot1.setSelected(false);
        this.passwordDot2.setSelected(false);
        this.passwordDot3.setSelected(false);
        this.passwordDot4.setSelected(false);
    }

    public void onForgotPassword() {
    }

    /**
     * Vibrates for 500 ms. API 26 and above use a one-shot effect with the default amplitude. Needs
     * the VIBRATE permission.
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500L);
        }
    }

    public void animateOut() {
        // Only a visible keypad slides; a call while the keypad is hidden does nothing. The slide
        // runs 400 with the screen height as its distance, and then PasswordKeypadHideListener
        // sets the keypad GONE.
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideOutWithListener(this, ScreenUtil.getScreenHeight(this.context), 400, new PasswordKeypadHideListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        int digit;
        // Key views map to their digits. Delete and forgot-password return before inputDigit, and
        // any other view is ignored.
        if (view == this.key1) {
            digit = 1;
        } else if (view == this.key2) {
            digit = 2;
        } else if (view == this.key3) {
            digit = 3;
        } else if (view == this.key4) {
            digit = 4;
        } else if (view == this.key5) {
            digit = 5;
        } else if (view == this.key6) {
            digit = 6;
        } else if (view == this.key7) {
            digit = 7;
        } else if (view == this.key8) {
            digit = 8;
        } else if (view == this.key9) {
            digit = 9;
        } else if (view == this.key0) {
            digit = 0;
        } else if (view == this.deleteButton) {
            deleteDigit();
            return;
        } else if (view != this.forgotPasswordText) {
            return;
        } else {
            onForgotPassword();
            return;
        }
        inputDigit(digit);
    }
}
