/*
 * Binds IndexFragment2's fields to views under the given root, routes clicks on the toolbar's
 * right text to the fragment's onClick, and undoes both in unbind. The right text is looked up
 * once and used for both its field and its listener, with castView checking its type. The other
 * lookups throw if an id is missing or the view has the wrong type. unbind may run only once and
 * nulls every field it set.
 */
package com.valrerel.haoniudustgov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class IndexFragment2_ViewBinding implements Unbinder {
  private IndexFragment2 target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View toolbarRightView;

  @UiThread
  public IndexFragment2_ViewBinding(final IndexFragment2 target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // One lookup serves both the field and the listener, so the description names both for the
    // exception message.
    View view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // emptyView is declared as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment2 target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.recyclerView1 = null;
    target.ivToolbarLeft = null;
    target.mSrlFragmentMe = null;
    target.emptyView = null;

    // toolbarRightView still holds the view here, because only the fragment's field was nulled
    // above.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
