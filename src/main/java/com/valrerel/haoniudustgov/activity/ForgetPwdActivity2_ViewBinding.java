package com.valrerel.haoniudustgov.activity;

import android.support.annotation.i_2;
import android.support.annotation.u0;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.valrerel.haoniudustgov.R;

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  private View finishBtnView;

  @u0
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = e_2.g(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = e_2.g(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = e_2.g(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = e_2.g(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = e_2.g(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = e_2.g(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = e_2.g(source, R.id.rec_code, "field 'recCode'", EditText.class);
    target.agreeDealImg = e_2.g(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    target.registerDeal = e_2.g(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    view = e_2.f(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = e_2.c(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.recCodeView = e_2.g(source, R.id.rec_code_view, "field 'recCodeView'", LinearLayout.class);
  }

  @Override
  @i_2
  public void a() {
    ForgetPwdActivity2 target = this.target;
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

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
