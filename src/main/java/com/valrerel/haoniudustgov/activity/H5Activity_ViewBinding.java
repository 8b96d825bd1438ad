/*
 * Butter Knife binding for H5Activity. It assigns the WebView, the refresh layout, the toolbar
 * icon and title, and the progress bar, and routes taps on the toolbar's left icon to onClick.
 * unbind nulls every field and removes the listener, and a second call throws
 * IllegalStateException. H5Activity's onDestroy keeps its own WebView reference for this reason,
 * since unbind clears mWebView.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;
import com.tencent.smtt.sdk.WebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View toolbarLeftView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // The WebView type is the X5 one imported here, so the view under web_view must be that class
    // or the type check fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mSrlH5 = Utils.findRequiredViewAsType(source, R.id.srl_h5, "field 'mSrlH5'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onClick'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    // Kept so unbind can detach the listener after the mIvToolbarLeft field has been nulled.
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mSrlH5 = null;
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mProgressBar = null;

    // Clearing the listener removes the view's path back to the activity through the anonymous
    // listener.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
