/*
 * Runs CycleDayBuilder.buildDayModels on a background thread while a non-cancellable progress
 * dialog is shown. Once the build finishes, two EventBus events are posted on the main thread, the
 * calendar view returns to normal mode, and the dialog is dismissed 300 ms later. The dialog is
 * created in onPreExecute and read back through slot 0 of the shared dialogs array, which must
 * have at least one slot.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;

import org.greenrobot.eventbus.EventBus;

class ImportDataTask extends AsyncTask<Void, Void, Void> {

    /**
     * Holds the dialog in a caller-supplied array so that DismissDialogRunnable and the caller can
     * reach the same instance; slot 0 is filled here.
     */
    final ProgressDialog[] dialogs;
    final PeriodEditCalendarView calendarView;

    ImportDataTask(PeriodEditCalendarView calendarView, ProgressDialog[] dialogs) {
        this.calendarView = calendarView;
        this.dialogs = dialogs;
    }

    @Override
    protected Void doInBackground(Void... params) {
        CycleDayBuilder.buildDayModels(calendarView.context);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the main thread before doInBackground, so the dialog is showing
        // before the build starts.
        dialogs[0] = new ProgressDialog(calendarView.context);
        dialogs[0].setMessage(calendarView.context.getResources().getString(R.string.loading_import));
        dialogs[0].setCancelable(false);
        dialogs[0].show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The close event is posted before the date-change event, and both go out before the view
        // is reset.
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_CLOSE_EDIT_PERIOD_DATES));
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_CHANGE_DATE_PERIOD));

        calendarView.resetToNormalMode();

        // The 300 ms delay keeps the dialog visible briefly after the reset; DismissDialogRunnable
        // reads dialogs[0] then.
        new Handler().postDelayed(new DismissDialogRunnable(this), 300);
    }
}
