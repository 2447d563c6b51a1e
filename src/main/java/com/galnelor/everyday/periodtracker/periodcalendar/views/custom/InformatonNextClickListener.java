/*
 * Click listener for InformatonAppView: on page 0 it moves the pager to page 1, and on any other
 * page it closes the view with hideWithAnimation.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.view.View;

class InformatonNextClickListener implements View.OnClickListener {
    final InformatonAppView view;

    InformatonNextClickListener(InformatonAppView informatonAppView) {
        this.view = informatonAppView;
    }

    @Override
    public void onClick(View view) {
        if (this.view.pager.getCurrentItem() == 0) {
            this.view.pager.setCurrentItem(1);
        } else {
            this.view.hideWithAnimation();
        }
    }
}
