/*
 * Sets up a pattern for fragments: subclasses supply a layout id, and once that layout is inflated
 * initView and then initData run. The attached Context is kept in a field for their use. Each
 * subclass is also a click listener, so it can register itself on its own views.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach, which comes before onCreateView, so it is ready in initView and initData.
     */
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState, View view);
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can fill views that initView has already looked up.
        this.initView(savedInstanceState, view);
        this.initData(savedInstanceState);
    }
}
