/*
 * Reminder list screen with one row for each of six reminder types: period in few days, period
 * start, period late, fertility window, ovulation and daily log. updateStatus reads each type's
 * on/off state and time text from PreferenceUtil and writes them into that row's status and time
 * views. Tapping a row hands its AlarmReciever type to the embedded ImportReminderView, fills that
 * screen, and slides it in. The back button slides this screen away. Nothing in this class calls
 * updateStatus, so the rows show stored values only after a caller runs it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.receiver.AlarmReciever;

public class ReminderView extends RelativeLayout implements View.OnClickListener {
    public ReminderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private Context context;
    private ImageView backButton;
    private LinearLayout periodInFewDaysRow;
    private TextView periodInFewDaysStatus;
    private TextView periodInFewDaysDate;
    private LinearLayout periodStartRow;
    private TextView periodStartStatus;
    private TextView periodStartDate;
    private LinearLayout periodLateRow;
    private TextView periodLateStatus;
    private TextView periodLateDate;
    private LinearLayout fertilityWindowRow;
    private TextView fertilityWindowStatus;
    private TextView fertilityWindowDate;
    private LinearLayout ovulationRow;
    private TextView ovulationStatus;
    private TextView ovulationDate;
    private LinearLayout dailyLogRow;
    private TextView dailyLogStatus;
    private TextView dailyLogDate;
    private TextView cycleText;

    /**
     * Found in this view's inflated layout, not created here. Every row tap reconfigures this one
     * instance.
     */
    public ImportReminderView importReminderView;

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.reminder_view, this);
        backButton = view.findViewById(R.id.imv_reminder_view__back);
        cycleText = view.findViewById(R.id.txv_reminder_view__cycle);
        periodInFewDaysRow = view.findViewById(R.id.lnl_reminder_view__period_in_few_days);
        periodInFewDaysStatus = view.findViewById(R.id.txv_reminder_view__status_period_in_few_days);
        periodInFewDaysDate = view.findViewById(R.id.txv_reminder_view__date_period_in_few_days);
        periodStartRow = view.findViewById(R.id.lnl_reminder_view__period_start);
        periodStartStatus = view.findViewById(R.id.txv_reminder_view__status_period_start);
        periodStartDate = view.findViewById(R.id.txv_reminder_view__date_period_start);
        periodLateRow = view.findViewById(R.id.lnl_reminder_view__period_late);
        periodLateStatus = view.findViewById(R.id.txv_reminder_view__status_period_late);
        periodLateDate = view.findViewById(R.id.txv_reminder_view__date_period_late);
        fertilityWindowRow = view.findViewById(R.id.lnl_reminder_view__fertility_window);
        fertilityWindowStatus = view.findViewById(R.id.txv_reminder_view__status_fertility_window);
        fertilityWindowDate = view.findViewById(R.id.txv_reminder_view__date_fertility_window);
        ovulationRow = view.findViewById(R.id.lnl_reminder_view__ovulation);
        ovulationStatus = view.findViewById(R.id.txv_reminder_view__status_ovulation);
        ovulationDate = view.findViewById(R.id.txv_reminder_view__date_ovulation);
        dailyLogRow = view.findViewById(R.id.lnl_reminder_view__daily_log);
        dailyLogStatus = view.findViewById(R.id.txv_reminder_view__status_daily_log);
        dailyLogDate = view.findViewById(R.id.txv_reminder_view__date_daily_log);
        // The result is assigned to an ImportReminderView field, so the layout must declare this
        // id with that class or the assignment throws ClassCastException.
        importReminderView = view.findViewById(R.id.ipr_reminder_view__importReminderView);
        // The back button and all six rows share this listener. onClick tells them apart by
        // identity.
        backButton.setOnClickListener(this);
        periodInFewDaysRow.setOnClickListener(this);
        periodStartRow.setOnClickListener(this);
        periodLateRow.setOnClickListener(this);
        fertilityWindowRow.setOnClickListener(this);
        ovulationRow.setOnClickListener(this);
        dailyLogRow.setOnClickListener(this);
    }


    /**
     * Must run on the main thread, since it sets text on views. Each call rereads every status and
     * time, so it can be repeated after any change.
     */
    public void updateStatus() {
        // Each block shows the on string for a stored true and the off string for false. The six
        // blocks differ only in the type key and the target text view.
        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderPeriodInFewDay)) {
            periodInFewDaysStatus.setText(context.getResources().getString(R.string.on));
        } else {
            periodInFewDaysStatus.setText(context.getResources().getString(R.string.off));
        }
        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderPeriodStart)) {
            periodStartStatus.setText(context.getResources().getString(R.string.on));
        } else {
            periodStartStatus.setText(context.getResources().getString(R.string.off));
        }

        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderPeriodLate)) {
            periodLateStatus.setText(context.getResources().getString(R.string.on));
        } else {
            periodLateStatus.setText(context.getResources().getString(R.string.off));
        }

        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderFertilityWindow)) {
            fertilityWindowStatus.setText(context.getResources().getString(R.string.on));
        } else {
            fertilityWindowStatus.setText(context.getResources().getString(R.string.off));
        }

        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderOvulation)) {
            ovulationStatus.setText(context.getResources().getString(R.string.on));
        } else {
            ovulationStatus.setText(context.getResources().getString(R.string.off));
        }
        if (PreferenceUtil.getReminderStatus(context, AlarmReciever.typeReminderDailyLog)) {
            dailyLogStatus.setText(context.getResources().getString(R.string.on));
        } else {
            dailyLogStatus.setText(context.getResources().getString(R.string.off));
        }

        // Time text is shown exactly as stored; no formatting is applied here.
        periodInFewDaysDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderPeriodInFewDay));
        periodStartDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderPeriodStart));
        periodLateDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderPeriodLate));
        fertilityWindowDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderFertilityWindow));
        ovulationDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderOvulation));
        dailyLogDate.setText(PreferenceUtil.getReminderDate(context, AlarmReciever.typeReminderDailyLog));
    }

    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    public void showWithAnimation() {
        // Only from GONE. The slide spans the screen height from ScreenUtil over 400 ms, the same
        // distance and duration as ImportReminderView uses.
        if (getVisibility() == GONE) {
            SlideAnimations.slideHorizontalOut(this, ScreenUtil.getScreenHeight(context), 400L, new ShowOnStartListener(this));
        }
    }

    public void hideWithAnimation() {
        if (getVisibility() == VISIBLE) {
            // Only while VISIBLE. The end of the slide goes to ReminderHideListener, which holds
            // this view.
            SlideAnimations.slideHorizontalIn(this, ScreenUtil.getScreenHeight(context), 400L, new ReminderHideListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the stored views. A view not listed matches no branch, and
        // nothing happens.
        if (v == backButton) {
            hideWithAnimation();
        } else if (v == periodInFewDaysRow) {
            // Order matters: updateContent reads the type set just before it. The content is
            // filled before the slide so the detail screen appears already showing this row.
            importReminderView.setTypeReminder(AlarmReciever.typeReminderPeriodInFewDay);
            importReminderView.updateContent();
            // If the detail screen is already visible, this does nothing, but the content above
            // has still switched to the new type.
            importReminderView.showWithAnimation();
        } else if (v == periodStartRow) {
            // Same three steps as the first row, with the period-start type.
            importReminderView.setTypeReminder(AlarmReciever.typeReminderPeriodStart);
            importReminderView.updateContent();
            importReminderView.showWithAnimation();
        } else if (v == periodLateRow) {
            importReminderView.setTypeReminder(AlarmReciever.typeReminderPeriodLate);
            importReminderView.updateContent();
            importReminderView.showWithAnimation();
        } else if (v == fertilityWindowRow) {
            importReminderView.setTypeReminder(AlarmReciever.typeReminderFertilityWindow);
            importReminderView.updateContent();
            importReminderView.showWithAnimation();
        } else if (v == ovulationRow) {
            importReminderView.setTypeReminder(AlarmReciever.typeReminderOvulation);
            importReminderView.updateContent();
            importReminderView.showWithAnimation();
        } else if (v == dailyLogRow) {
            // Same three steps, with the daily-log type.
            importReminderView.setTypeReminder(AlarmReciever.typeReminderDailyLog);
            importReminderView.updateContent();
            importReminderView.showWithAnimation();
        }
    }
}
