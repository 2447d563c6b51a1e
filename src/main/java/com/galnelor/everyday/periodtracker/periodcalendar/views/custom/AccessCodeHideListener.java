/*
 * Only the end callback acts; the start, cancel and repeat callbacks are left empty.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

/**
 * Sets the access-code panel to GONE once its slide-out ends.
 */
class AccessCodeHideListener implements Animator.AnimatorListener {

    final AccessCodeView accessCodeView;

    AccessCodeHideListener(AccessCodeView accessCodeView) {
        this.accessCodeView = accessCodeView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, unlike INVISIBLE, also frees the panel's layout space. Android calls
        // onAnimationEnd after a cancel too, so a slide that is cut short still hides the panel.
        accessCodeView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
