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
import com.valrerel.haoniudustgov.view.CircleImageView;

/**
 * Binds IndexFragment4's fields and routes the four menu clicks to onClick.
 */
public class IndexFragment4_ViewBinding implements Unbinder {
  private IndexFragment4 target;

  private View aboutusView;

  private View logoutView;

  private View callUsView;

  private View sighView;

  @UiThread
  public IndexFragment4_ViewBinding(final IndexFragment4 target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    View view;
    // These views have no fields on the target. They are stored only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
    aboutusView = view;
    // Debounced, so a quick second tap on logout or dial does not start a second activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_us, "method 'onClick'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sigh, "method 'onClick'");
    sighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This may be called only once. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.username = null;
    target.address = null;
    target.headimg = null;
    target.mSrlFragmentMe = null;

    // The listeners are cleared because each one captures the fragment and would keep it reachable
    // through the view.
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    sighView.setOnClickListener(null);
    sighView = null;
  }
}
