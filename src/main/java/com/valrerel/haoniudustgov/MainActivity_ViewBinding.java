/*
 * Looks up the four views that MainActivity binds with @BindView and stores them in its fields,
 * searching the activity's decor view unless a source view is given. unbind clears those fields
 * again.
 */
package com.valrerel.haoniudustgov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // instead of later.
    target.mFlMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlMainContainer'", FrameLayout.class);
    target.mRbTabOne = Utils.findRequiredViewAsType(source, R.id.rb_tab_one, "field 'mRbTabOne'", RadioButton.class);
    target.mRbTabFour = Utils.findRequiredViewAsType(source, R.id.rb_tab_four, "field 'mRbTabFour'", RadioButton.class);
    target.mRgTabContainer = Utils.findRequiredViewAsType(source, R.id.rg_tab_container, "field 'mRgTabContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields are released, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMainContainer = null;
    target.mRbTabOne = null;
    target.mRbTabFour = null;
    target.mRgTabContainer = null;
  }
}
