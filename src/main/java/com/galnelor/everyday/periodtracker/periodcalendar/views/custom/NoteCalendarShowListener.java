package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the note calendar view visible when its slide-in starts, so the slide is seen.
 */
class NoteCalendarShowListener implements Animator.AnimatorListener {
    final NoteCalendarView view;

    NoteCalendarShowListener(NoteCalendarView noteCalendarView) {
        this.view = noteCalendarView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
