/*
 * Binds a DeviceMapActivity's toolbar title, toolbar right text and MapView into its fields, and
 * sends taps on the right text to onViewClicked. unbind clears them all and detaches the listener.
 * It may run only once, since a second call finds the target null and throws.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valrerel.haoniudustgov.R;

public class DeviceMapActivity_ViewBinding implements Unbinder {
    private DeviceMapActivity target;

    /**
     * Held apart from the target's field so unbind can detach the click listener after the
     * target's references are cleared.
     */
    private View toolbarRightView;

    @UiThread
    public DeviceMapActivity_ViewBinding(DeviceMapActivity target) {
        // Searches from the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceMapActivity_ViewBinding(final DeviceMapActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        toolbarRightView = view;
        // The debouncing listener ignores a repeat tap in the same frame, so a double tap opens
        // the list screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.mMapView = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
