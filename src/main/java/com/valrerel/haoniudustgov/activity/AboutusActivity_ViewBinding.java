/*
 * Connects AboutusActivity to its views. It finds the title TextView and the two privacy-policy
 * views under a root view and stores the title in the activity's field. It attaches debounced
 * click listeners that forward to the activity's onClick. unbind reverses all of this and may run
 * only once.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * Kept here because the activity has no field for this view, and unbind needs it to detach the
   * listener.
   */
  private View privacyPolicy1View;

  private View privacyPolicy2View;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.privacy_policy1, "method 'onClick'");
    privacyPolicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy2, "method 'onClick'");
    privacyPolicy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    privacyPolicy1View.setOnClickListener(null);
    privacyPolicy1View = null;
    privacyPolicy2View.setOnClickListener(null);
    privacyPolicy2View = null;
  }
}
