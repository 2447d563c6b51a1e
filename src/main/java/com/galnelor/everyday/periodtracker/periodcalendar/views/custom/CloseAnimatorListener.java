/*
 * When the closing slide ends, this listener posts a close event that carries the day index, hides
 * the panel and resets it for its next opening. The reset shows the overlay and spinner again,
 * restores the add-note prompt, clears the adapter selection and empties the stored note text. The
 * start, cancel and repeat callbacks do nothing.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class CloseAnimatorListener implements Animator.AnimatorListener {
    final NoteViewCallback callback;

    CloseAnimatorListener(NoteViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The event is posted first and carries the dayPosition left from the last opening.
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.CLOSE_NOTE_OF_DAY_VIEW, callback.view.dayPosition));
        callback.view.setVisibility(View.GONE);
        callback.view.background.setVisibility(View.VISIBLE);
        // The overlay and spinner are made visible so that the next show() starts covered, until
        // HideProgressRunnable hides them again.
        callback.view.loadingProgress.setVisibility(View.VISIBLE);
        callback.view.addNoteText.setText(callback.view.context.getResources().getString(R.string.add_note));
        callback.view.noteAdapter.setSelectedPosition(-1);
        // The next showNoteText sets noteText only when the day has a note entry, so without this
        // a day with no note would show the previous day's text.
        callback.view.noteText = "";
    }


    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
