/*
 * Binds LinkCustomerActivity's title field and routes debounced clicks on the toolbar's left icon
 * to its onClick. The constructor taking only the activity looks views up under the window's decor
 * view. unbind clears the field and the listener and may be called only once.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class LinkCustomerActivity_ViewBinding implements Unbinder {
    private LinkCustomerActivity target;

    private View toolbarLeftView;

    @UiThread
    public LinkCustomerActivity_ViewBinding(LinkCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkCustomerActivity_ViewBinding(final LinkCustomerActivity target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        View view;
        // The lookup throws when iv_toolbar_left is missing, so a layout mismatch shows up at bind
        // time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;

        // Removing the listener drops the anonymous class's reference to the activity, which it
        // holds through target.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
