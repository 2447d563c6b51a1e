/*
 * Sets a ProfileView to GONE once its animation ends, and ignores the start, repeat and cancel
 * callbacks; ProfileView.hideWithAnimation attaches it to the slide.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener {
    final ProfileView profileView;

    HideAnimatorListener(ProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding only at the end lets the slide play first; GONE is also what makes isShowing
        // false and lets showWithAnimation start again.
        profileView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
