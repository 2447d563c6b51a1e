/*
 * Detail screen for one reminder type. setTypeReminder picks the type. updateContent fills the
 * title, description, on/off switch and time text from string resources and PreferenceUtil.
 * showWithAnimation slides the screen in. Toggling the switch stores the reminder status for the
 * current type and posts a CHANGE_STATUS_REMINDER event on the default EventBus. Tapping the time
 * text opens a ReminderTimeDialog for that type, and the back button slides the screen away. The
 * type must be set before updateContent, because every lookup here is keyed on it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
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
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.ReminderTimeDialog;

import org.greenrobot.eventbus.EventBus;

public class ImportReminderView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImportReminderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ImportReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private Context context;
    private ImageView backButton;
    private TextView titleView;
    private Switch reminderSwitch;
    private TextView dateView;
    private TextView descriptionView;

    /**
     * Must never be null, since updateContent calls equals on it. Until setTypeReminder runs it
     * matches no branch there.
     */
    private String typeReminder = "";

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.import_reminder_view, this);
        backButton = view.findViewById(R.id.imv_import_reminder_view__back);
        titleView = view.findViewById(R.id.txv_import_reminder_view__title);
        reminderSwitch = view.findViewById(R.id.sw_import_reminder_view_on_off);
        dateView = view.findViewById(R.id.txv_import_reminder_view__date);
        descriptionView = view.findViewById(R.id.txv_import_reminder_view__des);
        backButton.setOnClickListener(this);
        dateView.setOnClickListener(this);
        reminderSwitch.setOnCheckedChangeListener(this);
    }

    public void updateContent() {
        // Compared with each AlarmReciever type constant in turn. A type that matches none leaves
        // the title and description text as they were, but the switch and time below are still
        // refreshed.
        if (typeReminder.equals(AlarmReciever.typeReminderPeriodInFewDay)) {
            titleView.setText(context.getResources().getString(R.string.period_in_few_days));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_period_in_few_days));
        } else if (typeReminder.equals(AlarmReciever.typeReminderPeriodStart)) {
            titleView.setText(context.getResources().getString(R.string.period_start));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_period_start));
        } else if (typeReminder.equals(AlarmReciever.typeReminderPeriodLate)) {
            titleView.setText(context.getResources().getString(R.string.period_late));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_period_late));
        } else if (typeReminder.equals(AlarmReciever.typeReminderFertilityWindow)) {
            titleView.setText(context.getResources().getString(R.string.fertility_window));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_fertility_window));
        } else if (typeReminder.equals(AlarmReciever.typeReminderOvulation)) {
            titleView.setText(context.getResources().getString(R.string.ovulation));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_ovulation));
        } else if (typeReminder.equals(AlarmReciever.typeReminderDailyLog)) {
            titleView.setText(context.getResources().getString(R.string.daily_log));
            descriptionView.setText(context.getResources().getString(R.string.des_reimder_daily_log));
        }

        // setChecked fires onCheckedChanged when the stored status differs from the switch's
        // current state. Showing a new type can therefore write that same status back and post the
        // change event.
        reminderSwitch.setChecked(PreferenceUtil.getReminderStatus(context, typeReminder));
        dateView.setText(PreferenceUtil.getReminderDate(context, typeReminder));
    }

    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    public void showWithAnimation() {
        // Only starts from GONE, so a second call while shown does nothing. The slide distance is
        // the screen height from ScreenUtil, and it runs over 400 ms.
        if (getVisibility() == GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400L, new ShowOnStartListener(this));
        }
    }

    public void hideWithAnimation() {
        // Only acts while VISIBLE. The end of the slide goes to
        // ImportReminderViewAnimatorListener, which holds this view.
        if (getVisibility() == VISIBLE) {
            SlideAnimations.slideHorizontalIn(this, ScreenUtil.getScreenHeight(context), 400L, new ImportReminderViewAnimatorListener(this));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The status write is limited to the switch. The event below is posted outside this check.
        if (compoundButton == reminderSwitch) {
            if (isChecked) {
                // The key is the current typeReminder, so a toggle before setTypeReminder writes
                // under the initial value.
                PreferenceUtil.setReminderStatus(context, typeReminder, true);
            } else {
                PreferenceUtil.setReminderStatus(context, typeReminder, false);
            }
        }
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CHANGE_STATUS_REMINDER));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            hideWithAnimation();
        } else if (v == dateView) {
            // A new dialog is built on each tap with this view's context. It is handed the current
            // type so it works on the same reminder shown here.
            ReminderTimeDialog reminderTimeDialog = new ReminderTimeDialog(context);
            reminderTimeDialog.setTypeReminder(typeReminder);
            reminderTimeDialog.show();
        }
    }

    /**
     * Only stores the type. Nothing on screen changes until updateContent is called.
     */
    public void setTypeReminder(String typeReminder) {
        this.typeReminder = typeReminder;
    }
}
