package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the access-code panel visible as its slide-in starts.
 */
class AccessCodeShowListener implements Animator.AnimatorListener {

    final AccessCodeView accessCodeView;

    AccessCodeShowListener(AccessCodeView accessCodeView) {
        this.accessCodeView = accessCodeView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        accessCodeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
