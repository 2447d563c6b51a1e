/*
 * Builds the profile panel from a layout, sends each row's tap to a dialog, a sub-view or an
 * animation, and fills the shown values from PreferenceUtil in refreshData. Every click goes
 * through one onClick that compares the tapped view against the stored references, so initViews
 * must run before any click. Visibility is the only show/hide state: showWithAnimation acts only
 * from GONE, hideWithAnimation only from VISIBLE, and HideAnimatorListener sets GONE when the
 * slide ends. Picking a new language finishes the hosting Activity, saves the locale and starts
 * the splash activity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.activity.SplashViewActivity;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ImageFileUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.AvatarImportDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.ChangeLanguageDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.CycleLengthDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.NameImportDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.PeriodLengthDialog;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.YearOfBirthDialog;

// Panel with the user's profile details and settings, shown and hidden with a slide animation.
// Contains: back button, avatar frame with add-avatar button, name display with edit button,
// setting rows (cycle length, period length, year of birth, password, language, reminder).
public class ProfileView extends RelativeLayout implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout avatarLayout;
    public ImageView avatarView;
    private ImageView addAvatarView;
    private TextView nameView;
    private ImageView editNameView;
    private LinearLayout cycleLengthLayout, periodLengthLayout, yearOfBirthLayout, passwordLayout, languageLayout, reminderLayout;
    private TextView cycleLengthText, periodLengthText, yearOfBirthText;
    public AccessCodeView accessCodeView;
    public ReminderView reminderView;

    /**
     * Must be an Activity for setLocale, which casts it in order to finish it; every other use
     * needs only a Context.
     */
    private Context context;

    /**
     * Only a Context constructor is declared, so the panel is created in code; initViews runs
     * here, so every child reference is set before any click can arrive.
     */
    public ProfileView(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    /**
     * A new dialog is made for each tap; its choice comes back through LocaleSelectListener to
     * setLocale.
     */
    private void showLanguageDialog() {
        ChangeLanguageDialog dialog = new ChangeLanguageDialog(context);

        dialog.setListener(new LocaleSelectListener(this));
        dialog.show();
    }

    /**
     * If the code equals the stored language, only a toast appears. Otherwise the current Activity
     * is finished, the locale is saved, and the splash activity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, so the app comes back through the splash screen.
     */
    final void setLocale(String locale) {
        // locale must not be null, because equals is called on it.
        if (locale.equals(PreferenceUtil.getLanguage(context))) {
            Toast.makeText(context, context.getResources().getString(R.string.language_already_selected), Toast.LENGTH_SHORT).show();
            return;
        }

        ((Activity) context).finish();
        Intent intent = new Intent(context, SplashViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The new language is stored before startActivity, so it is already saved when the splash
        // activity is launched.
        PreferenceUtil.setLanguage(context, locale);
        context.startActivity(intent);
    }

    /**
     * inflate with this as root attaches profile_view's children under this layout and returns
     * this view, so the findViewById calls below search those children.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View containerView = inflater.inflate(R.layout.profile_view, this);

        backButton = containerView.findViewById(R.id.imv_profile_view__back);
        avatarLayout = containerView.findViewById(R.id.rln_profile_view__avatar);
        avatarView = containerView.findViewById(R.id.imv_profile_view__avatar);
        addAvatarView = containerView.findViewById(R.id.imv_profile_view__add_avatar);
        nameView = containerView.findViewById(R.id.txv_profile_view__nameUser);
        editNameView = containerView.findViewById(R.id.imv_profile_view__edit_nameUser);
        cycleLengthLayout = containerView.findViewById(R.id.lnl_profile_view__cycle_length);
        periodLengthLayout = containerView.findViewById(R.id.lnl_profile_view__period_length);
        yearOfBirthLayout = containerView.findViewById(R.id.lnl_profile_view__year_of_birth);
        passwordLayout = containerView.findViewById(R.id.lnl_profile_view__password);
        languageLayout = containerView.findViewById(R.id.lnl_profile_view__language);
        reminderLayout = containerView.findViewById(R.id.lnl_profile_view__reminder);
        cycleLengthText = containerView.findViewById(R.id.txv_profile_view__cycle_length);
        periodLengthText = containerView.findViewById(R.id.txv_profile_view__period_length);
        yearOfBirthText = containerView.findViewById(R.id.txv_profile_view__year_of_birth);
        accessCodeView = containerView.findViewById(R.id.acv_profile_view__accessCodeView);
        reminderView = containerView.findViewById(R.id.rm_profile_view__reminderView);

        // Nine views get this listener and onClick tells them apart by identity; addAvatarView and
        // nameView get no listener here.
        backButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        editNameView.setOnClickListener(this);
        cycleLengthLayout.setOnClickListener(this);
        periodLengthLayout.setOnClickListener(this);
        yearOfBirthLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        reminderLayout.setOnClickListener(this);
    }

    // Populates all profile fields from saved preferences and cached bitmap.
    public void refreshData() {
        // An empty stored name falls back to the enter_your_name prompt.
        if (!PreferenceUtil.getUserName(context).equals("")) {
            nameView.setText(PreferenceUtil.getUserName(context));
        } else {
            nameView.setText(context.getResources().getString(R.string.enter_your_name));
        }

        // Joining with "" turns the int into text, because TextView.setText(int) would treat a
        // bare int as a string resource id.
        cycleLengthText.setText("" + PreferenceUtil.getCycleLength(context));
        periodLengthText.setText("" + PreferenceUtil.getPeriodLength(context));

        // -1 is read as no year set and shows an underscore; for example, a stored 1990 shows
        // "1990".
        if (PreferenceUtil.getYearOfBirth(context) != -1) {
            yearOfBirthText.setText("" + PreferenceUtil.getYearOfBirth(context));
        } else {
            yearOfBirthText.setText("_");
        }

        // The avatar is loaded only when a bitmap is cached; otherwise avatarView keeps whatever
        // it already shows.
        if (ImageFileUtil.cachedBitmap != null)
            Glide.with(context).load(ImageFileUtil.cachedBitmap).into(avatarView);
    }

    /**
     * True only for VISIBLE, so INVISIBLE also counts as not showing.
     */
    public boolean isShowing() {
        return (getVisibility() == VISIBLE);
    }

    /**
     * Acts only from GONE, so a call while the panel is visible does nothing; the screen height is
     * passed as the slide distance.
     */
    public void showWithAnimation() {
        if (getVisibility() == GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400, new ShowOnStartListener(this));
        }
    }

    /**
     * The view stays VISIBLE until HideAnimatorListener sets GONE at the end, so a second call
     * during the slide passes this check and starts another slide.
     */
    public void hideWithAnimation() {
        if (getVisibility() == VISIBLE) {
            SlideAnimations.slideHorizontalIn(this, ScreenUtil.getScreenHeight(context), 400, new HideAnimatorListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch creates a new dialog or shows an existing sub-view; the texts on this panel
        // change only when refreshData is called.
        if (view == backButton) {
            hideWithAnimation();
        } else if (view == avatarLayout) {
            new AvatarImportDialog(context).show();
        } else if (view == editNameView) {
            new NameImportDialog(context).show();
        } else if (view == cycleLengthLayout) {
            new CycleLengthDialog(context).show();
        } else if (view == periodLengthLayout) {
            new PeriodLengthDialog(context).show();
        } else if (view == yearOfBirthLayout) {
            new YearOfBirthDialog(context).show();
        } else if (view == passwordLayout) {
            accessCodeView.show();
        } else if (view == languageLayout) {
            showLanguageDialog();
        } else if (view == reminderLayout) {
            // updateStatus runs before showWithAnimation, so whatever it refreshes is done before
            // the reminder panel appears.
            reminderView.updateStatus();
            reminderView.showWithAnimation();
        }
    }
}
