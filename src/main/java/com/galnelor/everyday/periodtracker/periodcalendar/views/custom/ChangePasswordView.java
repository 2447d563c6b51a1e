/*
 * Full-screen keypad that checks the current four-digit access code, then takes a new code twice
 * and stores it when both entries match. Three step rows (old, new, repeat) share one keypad and
 * one fail message. Whichever row is VISIBLE decides which input string and which dots a key press
 * updates, so the step order is carried entirely by row visibility. Row animations move between
 * steps, and on a mismatch a runnable is posted after 500 ms. reset() must run before any key
 * press, because the three inputs start null and only reset() here sets them to empty strings.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.AnimationUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordView extends RelativeLayout implements Animator.AnimatorListener, View.OnClickListener {
    private static final String TAG = ChangePasswordView.class.getCanonicalName();

    Context context;

    private ImageView backButton;

    /**
     * Each step is a row of four dot views; a selected dot stands for one entered digit.
     */
    LinearLayout oldPasswordLayout;

    View oldPasswordDot1;
    View oldPasswordDot2;
    View oldPasswordDot3;
    View oldPasswordDot4;

    LinearLayout newPasswordLayout;

    View newPasswordDot1;
    View newPasswordDot2;
    View newPasswordDot3;
    View newPasswordDot4;

    LinearLayout reNewPasswordLayout;

    View reNewPasswordDot1;
    View reNewPasswordDot2;
    View reNewPasswordDot3;
    View reNewPasswordDot4;

    TextView newPasswordTitle;
    /**
     * Digits typed so far for each step, at most four characters each. They stay null until
     * reset() runs.
     */
    String oldPasswordInput;
    String newPasswordInput;
    String reNewPasswordInput;

    private TextView digit1Text;
    private TextView digit2Text;
    private TextView digit3Text;
    private TextView digit4Text;
    private TextView digit5Text;
    private TextView digit6Text;
    private TextView digit7Text;
    private TextView digit8Text;
    private TextView digit9Text;
    private TextView digit0Text;

    private ImageView deleteButton;
    private TextView failText;

    Boolean createPasswordFlag = false;

    public ChangePasswordView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    // Adds a digit to the code of the visible step, marks its dots and checks a complete code
    private void onDigitEntered(int digit) {
        Log.e(TAG, "addImport");
        // A fail message is hidden by the next key press, so it lasts only until the user types
        // again.
        failText.setVisibility(INVISIBLE);

        // The first VISIBLE row, checked in the order old, new, repeat, takes the digit.
        if (oldPasswordLayout.getVisibility() == View.VISIBLE) {
            // Split before the digit is appended, so parts.length is the code's length before this
            // press plus one (the -1 limit keeps the trailing empty part).
            String[] parts = oldPasswordInput.split("", -1);

            // Once four digits are held, a press neither appends nor matches any branch below, so
            // a fifth digit is ignored.
            if (oldPasswordInput.length()<4) {
                oldPasswordInput += digit ;
            }

            // Worked case: with "123" held, pressing 4 splits "123" into four parts. The input
            // becomes "1234", all four dots are selected, and it is compared with the stored code.
            if (parts.length == 1) {
                oldPasswordDot1.setSelected(true);
            } else if (parts.length == 2) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(true);
            } else if (parts.length == 3) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(true);
                oldPasswordDot3.setSelected(true);
            } else if (parts.length == 4) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(true);
                oldPasswordDot3.setSelected(true);
                oldPasswordDot4.setSelected(true);

                // On a match, the old-code row slides out to the left while the new-code row
                // slides in from the right; both animations start together and run 500 ms.
                if (oldPasswordInput.equals(PreferenceUtil.getPassword(context))) {
                    AnimationUtil.slideOutToLeft(oldPasswordLayout, 500, new OldPasswordHideListener(this)).start();
                    AnimationUtil.slideInFromRight(newPasswordLayout, 500, new ShowOnStartListener(newPasswordLayout)).start();
                } else {
                    vibrate();
                    // A Handler made with no arguments binds to the calling thread's looper, here
                    // the UI thread running the click. ClearSelectionRunnable therefore runs there
                    // after 500 ms, the same length as the vibration.
                    Handler handler = new Handler();
                    handler.postDelayed(new ClearSelectionRunnable(this), 500);
                    failText.setText(context.getResources().getString(R.string.old_code_is_incorrect));
                    failText.setVisibility(VISIBLE);

                }
            }
        } else if (newPasswordLayout.getVisibility() == View.VISIBLE) {
            String[] parts = newPasswordInput.split("", -1);

            // Same four-digit cap and dot rule as the old-code step.
            if (newPasswordInput.length()<4) {
                newPasswordInput += digit ;
            }

            if (parts.length == 1) {
                newPasswordDot1.setSelected(true);
            } else if (parts.length == 2) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(true);
            } else if (parts.length == 3) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(true);
                newPasswordDot3.setSelected(true);
            } else if (parts.length == 4) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(true);
                newPasswordDot3.setSelected(true);
                newPasswordDot4.setSelected(true);

                // The new code itself is not checked; any four digits move on to the repeat step.
                AnimationUtil.slideOutToLeft(newPasswordLayout, 500, new NewPasswordHideListener(this)).start();
                AnimationUtil.slideInFromRight(reNewPasswordLayout, 500, new ShowOnStartListener(reNewPasswordLayout)).start();
            }
        } else if (reNewPasswordLayout.getVisibility() == View.VISIBLE) {
            // Same as the new-code step, except that a full entry is compared with
            // newPasswordInput rather than with the stored code.
            String[] parts = reNewPasswordInput.split("", -1);

            if (reNewPasswordInput.length()<4) {
                reNewPasswordInput += digit;
            }

            if (parts.length == 1) {
                reNewPasswordDot1.setSelected(true);
            } else if (parts.length == 2) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(true);
            } else if (parts.length == 3) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(true);
                reNewPasswordDot3.setSelected(true);
            } else if (parts.length == 4) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(true);
                reNewPasswordDot3.setSelected(true);
                reNewPasswordDot4.setSelected(true);
                // This is the only place in this class that writes a code to preferences, and it
                // happens only when both entries are identical.
                if (reNewPasswordInput.equals(newPasswordInput)) {
                    PreferenceUtil.setPassword(context, reNewPasswordInput);
                    // hide() does not clear the inputs or dots; they return to empty only when
                    // reset() runs.
                    hide();
                } else {
                    vibrate();
                    Handler handler = new Handler();
                    handler.postDelayed(new ResetStateRunnable(this), 500);
                    failText.setText(context.getResources().getString(R.string.you_need_to_enter_the_same_as_the_previous_entry));
                    failText.setVisibility(VISIBLE);
                }
            }
        }
    }

    // Removes the last digit of the visible step's code and unmarks its dot
    private void deleteLastDigit() {
        // Dots are redrawn from the length before removal. With "123" held, dots 1 and 2 stay
        // selected, dot 3 is cleared and the input becomes "12". An empty input matches no branch
        // and is left unchanged.
        if (oldPasswordLayout.getVisibility() == View.VISIBLE) {
            if (oldPasswordInput.length() == 1) {
                oldPasswordDot1.setSelected(false);
                oldPasswordDot2.setSelected(false);
                oldPasswordDot3.setSelected(false);
                oldPasswordDot4.setSelected(false);
            } else if (oldPasswordInput.length() == 2) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(false);
                oldPasswordDot3.setSelected(false);
                oldPasswordDot4.setSelected(false);
            } else if (oldPasswordInput.length() == 3) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(true);
                oldPasswordDot3.setSelected(false);
                oldPasswordDot4.setSelected(false);
            } else if (oldPasswordInput.length() == 4) {
                oldPasswordDot1.setSelected(true);
                oldPasswordDot2.setSelected(true);
                oldPasswordDot3.setSelected(true);
                oldPasswordDot4.setSelected(false);
            }
            if (!oldPasswordInput.isEmpty()) {
                // The guard keeps an empty input from reaching substring(0, -1), which would
                // throw.
                oldPasswordInput = oldPasswordInput.substring(0, oldPasswordInput.length() - 1);
            }

        } else if (newPasswordLayout.getVisibility() == View.VISIBLE) {
            // Same rule as the old-code step, applied to the new-code row; the repeat row below
            // follows it too.
            if (newPasswordInput.length() == 1) {
                newPasswordDot1.setSelected(false);
                newPasswordDot2.setSelected(false);
                newPasswordDot3.setSelected(false);
                newPasswordDot4.setSelected(false);
            } else if (newPasswordInput.length() == 2) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(false);
                newPasswordDot3.setSelected(false);
                newPasswordDot4.setSelected(false);
            } else if (newPasswordInput.length() == 3) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(true);
                newPasswordDot3.setSelected(false);
                newPasswordDot4.setSelected(false);
            } else if (newPasswordInput.length() == 4) {
                newPasswordDot1.setSelected(true);
                newPasswordDot2.setSelected(true);
                newPasswordDot3.setSelected(true);
                newPasswordDot4.setSelected(false);
            }
            if (!newPasswordInput.isEmpty()) {
                newPasswordInput = newPasswordInput.substring(0, newPasswordInput.length() - 1);
            }
        } else if (reNewPasswordLayout.getVisibility() == View.VISIBLE) {
            if (reNewPasswordInput.length() == 1) {
                reNewPasswordDot1.setSelected(false);
                reNewPasswordDot2.setSelected(false);
                reNewPasswordDot3.setSelected(false);
                reNewPasswordDot4.setSelected(false);
            } else if (reNewPasswordInput.length() == 2) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(false);
                reNewPasswordDot3.setSelected(false);
                reNewPasswordDot4.setSelected(false);
            } else if (reNewPasswordInput.length() == 3) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(true);
                reNewPasswordDot3.setSelected(false);
                reNewPasswordDot4.setSelected(false);
            } else if (reNewPasswordInput.length() == 4) {
                reNewPasswordDot1.setSelected(true);
                reNewPasswordDot2.setSelected(true);
                reNewPasswordDot3.setSelected(true);
                reNewPasswordDot4.setSelected(false);
            }
            if (!reNewPasswordInput.isEmpty()) {
                reNewPasswordInput = reNewPasswordInput.substring(0, reNewPasswordInput.length() - 1);
            }
        }

    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this view, so every findViewById
        // below searches that tree.
        View changePasswordView = inflater.inflate(R.layout.change_password_view, this);

        backButton = changePasswordView.findViewById(R.id.imv_change_passsword_view__back);

        oldPasswordLayout = changePasswordView.findViewById(R.id.lnl_change_password_view__old_password);
        oldPasswordDot1 = changePasswordView.findViewById(R.id.view_change_password_view__old_password_no1);
        oldPasswordDot2 = changePasswordView.findViewById(R.id.view_change_password_view__old_password_no2);
        oldPasswordDot3 = changePasswordView.findViewById(R.id.view_change_password_view__old_password_no3);
        oldPasswordDot4 = changePasswordView.findViewById(R.id.view_change_password_view__old_password_no4);

        newPasswordLayout = changePasswordView.findViewById(R.id.lnl_change_password_view__new_password);
        newPasswordDot1 = changePasswordView.findViewById(R.id.view_change_password_view__new_password_no1);
        newPasswordDot2 = changePasswordView.findViewById(R.id.view_change_password_view__new_password_no2);
        newPasswordDot3 = changePasswordView.findViewById(R.id.view_change_password_view__new_password_no3);
        newPasswordDot4 = changePasswordView.findViewById(R.id.view_change_password_view__new_password_no4);

        reNewPasswordLayout = changePasswordView.findViewById(R.id.lnl_change_password_view__re_new_password);
        reNewPasswordDot1 = changePasswordView.findViewById(R.id.view_change_password_view__re_new_password_no1);
        reNewPasswordDot2 = changePasswordView.findViewById(R.id.view_change_password_view__re_new_password_no2);
        reNewPasswordDot3 = changePasswordView.findViewById(R.id.view_change_password_view__re_new_password_no3);
        reNewPasswordDot4 = changePasswordView.findViewById(R.id.view_change_password_view__re_new_password_no4);

        newPasswordTitle = changePasswordView.findViewById(R.id.txv_change_password_view__title_new_passworld);

        digit1Text = changePasswordView.findViewById(R.id.txv_change_password_view__no1);
        digit2Text = changePasswordView.findViewById(R.id.txv_change_password_view__no2);
        digit3Text = changePasswordView.findViewById(R.id.txv_change_password_view__no3);
        digit4Text = changePasswordView.findViewById(R.id.txv_change_password_view__no4);
        digit5Text = changePasswordView.findViewById(R.id.txv_change_password_view__no5);
        digit6Text = changePasswordView.findViewById(R.id.txv_change_password_view__no6);
        digit7Text = changePasswordView.findViewById(R.id.txv_change_password_view__no7);
        digit8Text = changePasswordView.findViewById(R.id.txv_change_password_view__no8);
        digit9Text = changePasswordView.findViewById(R.id.txv_change_password_view__no9);
        digit0Text = changePasswordView.findViewById(R.id.txv_change_password_view__no0);

        deleteButton = changePasswordView.findViewById(R.id.imv_change_password_view__delete);
        failText = changePasswordView.findViewById(R.id.txv_change_password_view__fail);

        // One listener serves every key; onClick tells the keys apart by object identity.
        backButton.setOnClickListener(this);
        digit1Text.setOnClickListener(this);
        digit2Text.setOnClickListener(this);
        digit3Text.setOnClickListener(this);
        digit4Text.setOnClickListener(this);
        digit5Text.setOnClickListener(this);
        digit6Text.setOnClickListener(this);
        digit7Text.setOnClickListener(this);
        digit8Text.setOnClickListener(this);
        digit9Text.setOnClickListener(this);
        digit0Text.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void reset() {
        // Setting the inputs to empty strings here is what makes the split and length calls in
        // onDigitEntered and deleteLastDigit safe.
        oldPasswordInput = "";
        newPasswordInput = "";
        reNewPasswordInput = "";
        oldPasswordDot1.setSelected(false);
        oldPasswordDot2.setSelected(false);
        oldPasswordDot3.setSelected(false);
        oldPasswordDot4.setSelected(false);
        newPasswordDot1.setSelected(false);
        newPasswordDot2.setSelected(false);
        newPasswordDot3.setSelected(false);
        newPasswordDot4.setSelected(false);
        reNewPasswordDot1.setSelected(false);
        reNewPasswordDot2.setSelected(false);
        reNewPasswordDot3.setSelected(false);
        reNewPasswordDot4.setSelected(false);

        // INVISIBLE keeps each row's space in the layout. While no row is VISIBLE, key presses and
        // deletes change nothing.
        oldPasswordLayout.setVisibility(INVISIBLE);
        newPasswordLayout.setVisibility(INVISIBLE);
        reNewPasswordLayout.setVisibility(INVISIBLE);

        AnimationUtil.slideInFromRight(oldPasswordLayout, 400, new PasswordResetListener(this)).start();
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26 (O). Older releases use the duration-only call, and
        // both run one 500 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
    }

    /**
     * An INVISIBLE editor counts as closed.
     */
    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        // hide() likewise acts only from VISIBLE, so repeated calls are ignored. Both slides take
        // 400 ms with the screen height as the distance. show() does not clear earlier input
        // itself.
        if (getVisibility() == View.GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400, new ViewVisibleAnimatorListener(this));
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideHorizontalIn(this, ScreenUtil.getScreenHeight(context), 400, new ViewGoneAnimatorListener(this));
        }
    }

    /**
     * The Animator callbacks are all empty; every animation in this class is given a separate
     * listener object.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // In create mode, the back key posts ON_CLOSE_CHANGE_PASSWORD_HAS_NOT_PASSWORD to the
            // default EventBus before sliding away. In change mode only the slide happens.
            if(createPasswordFlag){
                EventBusEntity eventBusEntity = new EventBusEntity(EventBusEntity.ON_CLOSE_CHANGE_PASSWORD_HAS_NOT_PASSWORD);
                EventBus.getDefault().post(eventBusEntity);
            }
            hide();
        } else if (v == digit1Text) {
            // Each key passes its own digit; 0 appends "0" like any other digit.
            onDigitEntered(1);
        } else if (v == digit2Text) {
            onDigitEntered(2);
        } else if (v == digit3Text) {
            onDigitEntered(3);
        } else if (v == digit4Text) {
            onDigitEntered(4);
        } else if (v == digit5Text) {
            onDigitEntered(5);
        } else if (v == digit6Text) {
            onDigitEntered(6);
        } else if (v == digit7Text) {
            onDigitEntered(7);
        } else if (v == digit8Text) {
            onDigitEntered(8);
        } else if (v == digit9Text) {
            onDigitEntered(9);
        } else if (v == digit0Text) {
            onDigitEntered(0);
        } else if (v == deleteButton) {
            deleteLastDigit();
        }
    }

    /**
     * In this class the flag only decides whether back posts the close event; PasswordResetListener
     * also reads it to skip the old-code step. AccessCodeView sets it before each show().
     */
    public void setCreatePassword(Boolean createPasswordFlag) {
        // The field is a boxed Boolean, so passing null here would make the unboxing in onClick
        // throw when back is pressed.
        this.createPasswordFlag = createPasswordFlag;
    }
}
