/*
 * Butter Knife binding for ForgetPwdActivity2. The constructor looks up each annotated view,
 * assigns it to the activity's fields, and hooks the finish button to the activity's onClick;
 * unbind reverses all of this. Every lookup is required, so a layout lacking any of these ids
 * fails at bind time, and the error names the quoted field. unbind may run only once, and a second
 * call throws IllegalStateException.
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

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  /**
   * Held separately so unbind can still detach the click listener after the activity's finishBtn
   * field has been nulled.
   */
  private View finishBtnView;

  @UiThread
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    // Binding against the window's decor view lets the lookups search the whole activity view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
    target.agreeDealImg = Utils.findRequiredViewAsType(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    target.registerDeal = Utils.findRequiredViewAsType(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    // One lookup serves both the finishBtn field and the click hook, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recCodeView = Utils.findRequiredViewAsType(source, R.id.rec_code_view, "field 'recCodeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity2 target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.repeatPassword = null;
    target.recCode = null;
    target.agreeDealImg = null;
    target.registerDeal = null;
    target.finishBtn = null;
    target.recCodeView = null;

    // Removing the listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
