/*
 * Connects InspectListActivity's annotated fields and click handler to views in its layout, and
 * undoes this in unbind. The constructor looks up four required views plus right_view, whose
 * debounced clicks go to the activity's onClick. unbind clears the fields and the listener and can
 * run only once.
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

public class InspectListActivity_ViewBinding implements Unbinder {
    private InspectListActivity target;

    private View rightView;

    @UiThread
    public InspectListActivity_ViewBinding(InspectListActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectListActivity_ViewBinding(final InspectListActivity target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
        View view;
        // The click target is right_view, a different id from the tv_toolbar_right field bound
        // above; findRequiredView fails when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
        rightView = view;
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
        InspectListActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.mTvToolbarRight = null;
        target.recyclerView = null;
        target.mEmptyView = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
