/*
 * Binds a DeviceListActivity's toolbar title, toolbar right text, recycler view, refresh layout
 * and empty view into its fields, and sends taps on the right text to onViewClicked. The
 * two-argument constructor looks up each view under the given root and throws if one is missing or
 * has the wrong type. unbind clears every field and the listener, and may run only once: a second
 * call finds the target already null and throws.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    /**
     * Held apart from the target's field so unbind can still detach the click listener after the
     * target's references are cleared.
     */
    private View toolbarRightView;

    @UiThread
    public DeviceListActivity_ViewBinding(DeviceListActivity target) {
        // Searches from the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, which is why the described name
        // mentions both.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        toolbarRightView = view;
        // Debouncing drops repeat taps that arrive in the same frame, so a double tap closes the
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above.
        this.target = null;

        target.mTvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.recyclerView = null;
        target.mSrlFragmentMe = null;
        target.mEmptyView = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
