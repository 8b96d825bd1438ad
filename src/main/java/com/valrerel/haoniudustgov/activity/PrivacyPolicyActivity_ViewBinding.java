package com.valrerel.haoniudustgov.activity;

import android.support.annotation.i_2;
import android.support.annotation.u0;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.valrerel.haoniudustgov.R;

/**
 * View binder for PrivacyPolicyActivity: fills the title and web view fields on bind and clears
 * both on unbind.
 */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  @u0
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = e_2.g(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // Fails if the layout has no view with this id or it is not a WebView.
    target.webview = e_2.g(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @i_2
  public void a() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.webview = null;
  }
}
