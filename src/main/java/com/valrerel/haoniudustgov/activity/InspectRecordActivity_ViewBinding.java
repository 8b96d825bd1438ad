/*
 * Binds InspectRecordActivity's title, list and empty-view fields to views, and sends debounced
 * clicks on tv_add_inspect to its onClick. The one-argument constructor searches the window's
 * decor view. unbind nulls every bound field, removes the listener and throws if called again.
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

import com.valrerel.haoniudustgov.R;

public class InspectRecordActivity_ViewBinding implements Unbinder {
    private InspectRecordActivity target;

    private View addInspectView;

    @UiThread
    public InspectRecordActivity_ViewBinding(InspectRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectRecordActivity_ViewBinding(final InspectRecordActivity target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
        View view;
        // findRequiredView fails when the layout lacks this id, so the activity's layout must
        // contain tv_add_inspect.
        view = Utils.findRequiredView(source, R.id.tv_add_inspect, "method 'onClick'");
        addInspectView = view;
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
        InspectRecordActivity target = this.target;
        // target is nulled before the fields are cleared, so this check catches a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.recyclerView = null;
        target.mEmptyView = null;

        addInspectView.setOnClickListener(null);
        addInspectView = null;
    }
}
