package com.valrerel.haoniudustgov;

import android.support.annotation.i_2;
import android.support.annotation.u0;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.a.e_2;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @u0
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFlMainContainer = e_2.g(source, R.id.fl_main_container, "field 'mFlMainContainer'", FrameLayout.class);
    target.mRbTabOne = e_2.g(source, R.id.rb_tab_one, "field 'mRbTabOne'", RadioButton.class);
    target.mRbTabFour = e_2.g(source, R.id.rb_tab_four, "field 'mRbTabFour'", RadioButton.class);
    target.mRgTabContainer = e_2.g(source, R.id.rg_tab_container, "field 'mRgTabContainer'", RadioGroup.class);
  }

  @Override
  @i_2
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMainContainer = null;
    target.mRbTabOne = null;
    target.mRbTabFour = null;
    target.mRgTabContainer = null;
  }
}
