/*
 * Animator listener for NoteCalendarView's close animation. When it ends, it sets the view GONE
 * and then posts ON_CLOSE_NOTE_CALENDAR_VIEW on the default EventBus; its other callbacks do
 * nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class NoteCalendarCloseListener implements Animator.AnimatorListener {
    final NoteCalendarView view;

    NoteCalendarCloseListener(NoteCalendarView noteCalendarView) {
        this.view = noteCalendarView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        // Unlike InformatonCloseAnimatorListener, this posts the event only after the view is
        // already hidden.
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_CLOSE_NOTE_CALENDAR_VIEW));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
