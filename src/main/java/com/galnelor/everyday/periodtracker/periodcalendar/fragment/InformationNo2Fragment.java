/*
 * Shows the fragment_information_no2 layout with no further setup; initView, initData and onClick
 * are all empty, so the screen stays static and ignores clicks.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

public class InformationNo2Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_no2;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }
}
