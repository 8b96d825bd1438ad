/*
 * Connects ChangePwdActivity1 to its layout. It finds the toolbar, the label, the phone field and
 * the three password fields by id and checks each against the declared field type. It attaches a
 * debounced click listener that sends finish-button taps to the activity's onClick. unbind clears
 * all of these fields and the listener, and it throws if called a second time.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class ChangePwdActivity1_ViewBinding implements Unbinder {
  private ChangePwdActivity1 target;

  /**
   * unbind nulls target.finishBtn before it removes the listener, so the binding keeps its own
   * reference.
   */
  private View finishBtnView;

  @UiThread
  public ChangePwdActivity1_ViewBinding(ChangePwdActivity1 target) {
    // The decor view root lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity1_ViewBinding(final ChangePwdActivity1 target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is stored in the field.
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not send two password requests.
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
    ChangePwdActivity1 target = this.target;
    // The first unbind sets target to null, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.finishBtn = null;

    // Detaching the listener drops its reference to the activity.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
