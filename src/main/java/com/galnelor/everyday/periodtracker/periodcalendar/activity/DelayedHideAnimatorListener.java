/*
 * Listener for a show animation of MainActivity's noteCard. At start it makes the card visible. At
 * end it posts a HideViewIfVisibleRunnable for 3000 ms later, which hides the card only if it is
 * still visible then.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

class DelayedHideAnimatorListener implements Animator.AnimatorListener {
    /**
     * Read by HideViewIfVisibleRunnable through listener.activity.
     */
    final MainActivity activity;

    DelayedHideAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        new Handler().postDelayed(new HideViewIfVisibleRunnable(this),
                3000L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.noteCard.setVisibility(View.VISIBLE);
    }
}
