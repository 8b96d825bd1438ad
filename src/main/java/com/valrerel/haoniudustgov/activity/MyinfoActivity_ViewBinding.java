/*
 * Assigns MyinfoActivity's bound views by id and wires its two click rows, and unbind undoes both.
 * The one-argument constructor searches the window's decor view. Each required lookup throws with
 * the field or method name if the id is missing or the view has the wrong type. Clicks on
 * headimg_view and username_view go through Butter Knife's DebouncingOnClickListener to
 * target.onClick, so rapid repeated taps run it once.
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
import com.valrerel.haoniudustgov.view.CircleImageView;

public class MyinfoActivity_ViewBinding implements Unbinder {
  private MyinfoActivity target;

  /**
   * Kept so unbind can clear its listener.
   */
  private View headimgView;

  private View usernameView;

  @UiThread
  public MyinfoActivity_ViewBinding(MyinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyinfoActivity_ViewBinding(final MyinfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headimg_view, "method 'onClick'");
    headimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_view, "method 'onClick'");
    usernameView = view;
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
    MyinfoActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.headimg = null;
    target.username = null;
    target.mobile = null;

    // Removing the listeners drops the views' references back to the activity.
    headimgView.setOnClickListener(null);
    headimgView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
  }
}
