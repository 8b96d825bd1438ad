package com.valrerel.haoniudustgov.activity;

import android.support.annotation.i_2;
import android.support.annotation.u0;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;
import com.tencent.smtt.sdk.WebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View toolbarLeftView;

  @u0
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.mWebView = e_2.g(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mSrlH5 = e_2.g(source, R.id.srl_h5, "field 'mSrlH5'", SmartRefreshLayout.class);
    view = e_2.f(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onClick'");
    target.mIvToolbarLeft = e_2.c(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mTvToolbarTitle = e_2.g(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mProgressBar = e_2.g(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @i_2
  public void a() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mSrlH5 = null;
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mProgressBar = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
