/*
 * Binds IndexFragment1's annotated fields to views found under the given root, wires six clickable
 * views to its onClick method, and reverses all of it in unbind. The constructor looks up each
 * view by id, throwing if it is missing or of the wrong type, and assigns it straight into the
 * fragment's package-private fields. Each click listener is a debouncing wrapper that passes the
 * clicked view to target.onClick, which tells the views apart by id. unbind may be called only
 * once. It nulls the fragment's fields and removes each listener, so the views no longer hold
 * listeners that reference the fragment.
 */
package com.valrerel.haoniudustgov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class IndexFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private IndexFragment1 target;

  /**
   * Keeps each clickable view so unbind() can remove its listener later; target alone does not
   * hold them.
   */
  private View rightView;

  private View normalView;

  private View overAlarmView;

  private View timeAlarmView;

  private View offlineAlarmView;

  private View toolbarLeftView;

  /**
   * Must run on the UI thread with a source that contains every listed id; the quoted description
   * strings appear only in the exception message when a lookup fails.
   */
  @UiThread
  public IndexFragment1_ViewBinding(final IndexFragment1 target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.zcNum = Utils.findRequiredViewAsType(source, R.id.zc_num, "field 'zcNum'", TextView.class);
    target.bjNum = Utils.findRequiredViewAsType(source, R.id.cbbj_num, "field 'bjNum'", TextView.class);
    target.timeBjNum = Utils.findRequiredViewAsType(source, R.id.time_bj_num, "field 'timeBjNum'", TextView.class);
    target.offlineNum = Utils.findRequiredViewAsType(source, R.id.offline_num, "field 'offlineNum'", TextView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // view is reused for each click target; each one is copied into its own field before its
    // listener is set, so unbind can still reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    rightView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap is delivered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_view, "method 'onClick'");
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_alarm_view, "method 'onClick'");
    overAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_alarm_view, "method 'onClick'");
    timeAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_alarm_view, "method 'onClick'");
    offlineAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_toolbar_left is bound only for clicks; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "method 'onClick'");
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
    // Copying target into a local before clearing the field lets the rest of the method use it
    // after this.target is null.
    IndexFragment1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.ivToolbarLeft = null;
    target.totalNum = null;
    target.zcNum = null;
    target.bjNum = null;
    target.timeBjNum = null;
    target.offlineNum = null;
    target.mSrlFragmentMe = null;

    // Listeners are removed through these holder fields, because the fragment keeps no reference
    // to most of these views.
    rightView.setOnClickListener(null);
    rightView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    overAlarmView.setOnClickListener(null);
    overAlarmView = null;
    timeAlarmView.setOnClickListener(null);
    timeAlarmView = null;
    offlineAlarmView.setOnClickListener(null);
    offlineAlarmView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
