/*
 * Butter Knife view binding for SplashActivity: the constructor looks up the splash image and
 * stores it in the activity's field, and unbind clears that field again.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root view, lookups search the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.splash_image or that view is not an ImageView.
    target.splashView = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashView'", ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
  }
}
