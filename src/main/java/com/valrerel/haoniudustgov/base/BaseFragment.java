/*
 * Base fragment. onCreateView inflates the subclass layout without attaching it to the container,
 * binds ButterKnife against that view and runs initViews before returning it. onDestroyView
 * releases the binding.
 */
package com.valrerel.haoniudustgov.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：tag 为类名，创建视图时设置布局、绑定控件后调用 initViews
 */
public abstract class BaseFragment extends Fragment {

    public String tag = getClass().getSimpleName();
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached on attach, so subclasses already have the host activity in initViews, which runs
        // later in onCreateView.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept because it is the only handle onDestroyView has for clearing the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone. A recreated view gets a fresh binding in
        // onCreateView.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
