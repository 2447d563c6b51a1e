/*
 * Shows the fragment_information_no1 layout and nothing more: every BaseFragment hook is left
 * empty, so the screen has no setup and no click handling.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.fragment;

import android.os.Bundle;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class InformationNo1Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_no1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }
}
