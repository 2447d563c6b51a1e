package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the profile panel visible when its slide-in starts, so the slide is seen.
 */
class ProfileShowListener implements Animator.AnimatorListener {
    final ProfileView profileView;

    ProfileShowListener(ProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        profileView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
