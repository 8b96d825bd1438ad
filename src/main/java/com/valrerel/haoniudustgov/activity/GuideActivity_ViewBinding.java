package com.valrerel.haoniudustgov.activity;

import android.support.annotation.i_2;
import android.support.annotation.u0;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.valrerel.haoniudustgov.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @u0
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.Viewflipper = e_2.g(source, R.id.Viewflipper, "field 'Viewflipper'", ViewFlipper.class);
  }

  @Override
  @i_2
  public void a() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Viewflipper = null;
  }
}
