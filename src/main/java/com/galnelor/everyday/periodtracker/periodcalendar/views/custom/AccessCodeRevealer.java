/*
 * Runnable that, when run, stores secure access as enabled for the AccessCodeView's context and
 * then makes that view's change-code text visible; it reads both through the view it holds.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;

class AccessCodeRevealer implements Runnable {
    final AccessCodeView accessCodeView;

    AccessCodeRevealer(AccessCodeView accessCodeView) {
        this.accessCodeView = accessCodeView;
    }

    @Override
    public void run() {
        PreferenceUtil.setSecureAccess(accessCodeView.context, true);
        accessCodeView.changeCodeText.setVisibility(View.VISIBLE);
    }
}
