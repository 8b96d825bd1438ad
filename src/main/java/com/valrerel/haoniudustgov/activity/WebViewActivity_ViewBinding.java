/*
 * Butter Knife binding for WebViewActivity: the constructor finds the toolbar title text view and
 * the web view and writes them into the activity's fields, and unbind nulls both and clears its
 * own target so it can succeed only once.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override @CallSuper public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.webview = null;
  }
}
