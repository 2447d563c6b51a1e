/*
 * Reacts to the rating dialog shown for MainActivity. A market click opens this app's store page,
 * a market click or submitted feedback marks the app as rated through PreferenceUtil, and
 * dismissing the dialog finishes the activity.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.cyrilix.dialog.RateCallback;

import java.util.ArrayList;

class RateAppListener implements RateCallback {
    private final MainActivity activity;

    RateAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRateMarketClicked() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the market link, a long toast is shown instead of letting
        // ActivityNotFoundException escape.
        try {
            activity.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
        // The app is marked rated even when no market app was found.
        PreferenceUtil.setRateApp(activity, true);
    }

    @Override
    public void onFeedbackSubmitted(int star, ArrayList<String> chooses) {
        PreferenceUtil.setRateApp(activity, true);
    }

    @Override
    public void onDismissed(String never) {
        activity.finish();
    }
}
