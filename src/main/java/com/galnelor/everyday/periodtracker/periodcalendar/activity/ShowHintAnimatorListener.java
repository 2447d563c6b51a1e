/*
 * Drives the import hint card on MainActivity. When the show animation starts, it fills
 * importTodayText with today's date and makes cantImportCard visible. When the animation ends, it
 * posts a HideHintRunnable that hides the card after 3000 ms if it is still showing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

import java.util.Calendar;

class ShowHintAnimatorListener implements Animator.AnimatorListener {
    /**
     * Read by HideHintRunnable through listener.activity.
     */
    final MainActivity activity;

    ShowHintAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        new Handler().postDelayed(new HideHintRunnable(this), 3000L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The text is the add_them_for_today string, then a comma and a space, then today in
        // dayMonthFormat, then a question mark.
        activity.importTodayText.setText(activity.getResources().getString(R.string.add_them_for_today) + ", " + MainActivity.dayMonthFormat.format(Calendar.getInstance().getTime()) + "?");
        activity.cantImportCard.setVisibility(View.VISIBLE);
    }
}
