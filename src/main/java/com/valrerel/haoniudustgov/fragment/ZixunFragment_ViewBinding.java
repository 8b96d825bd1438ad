/*
 * Binds the task dispatch screen's toolbar, list, refresh layout and empty view to the fragment
 * fields. Only the right toolbar text gets a click listener, which leads to the fragment's
 * onClick. unbind nulls the fields, removes that listener, and throws if it is called a second
 * time.
 */
package com.valrerel.haoniudustgov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class ZixunFragment_ViewBinding implements Unbinder {
  private ZixunFragment target;

  private View tvToolbarRightView;

  @UiThread
  public ZixunFragment_ViewBinding(final ZixunFragment target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // The field is a plain View, so the lookup needs no cast.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.recyclerView1 = null;
    target.ivToolbarLeft = null;
    target.mSrlFragmentMe = null;
    target.emptyView = null;

    // Removing the listener releases the anonymous class that captures the fragment.
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
  }
}
