/*
 * Handles the panel's opening slide: it makes the panel visible when the slide starts. When the
 * slide ends, it starts LoadDataTask and posts HideProgressRunnable to remove the overlay 600 ms
 * later. That delay does not wait for the task to finish.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

class ShowAnimatorListener implements Animator.AnimatorListener {
    final NoteOfDayView noteView;

    ShowAnimatorListener(NoteOfDayView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        noteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        new LoadDataTask(this).execute();
        // A Handler built with no arguments uses the looper of the thread running this callback.
        Handler handler = new Handler();
        handler.postDelayed(new HideProgressRunnable(this), 600);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
