/*
 * Binds InspectCommitActivity's title, photo grid and remark field from a view tree, and routes
 * commit-button taps through a debouncing listener to the activity's onClick. The button view is
 * kept so unbind can remove its listener. unbind nulls the fields and throws if called twice.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.view.ClearEditText;

public class InspectCommitActivity_ViewBinding implements Unbinder {
  private InspectCommitActivity target;

  private View commitButtonView;

  @UiThread
  public InspectCommitActivity_ViewBinding(InspectCommitActivity target) {
    // Uses the activity window's decor view as the root to search for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectCommitActivity_ViewBinding(final InspectCommitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    // The description names onClick, so a layout lacking commit_btn fails with a message pointing
    // at that method.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, limiting duplicate commits from one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.remark = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
