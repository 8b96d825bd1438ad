/*
 * Connects a sorting list screen's views to its fragment and later disconnects them. The
 * constructor looks up each required view in the inflated layout by id and stores it in a field on
 * the target fragment. It also sends clicks on five sort controls through one debouncing listener
 * each to the fragment's onViewClicked method. unbind reverses this: it nulls the fragment fields
 * and removes those listeners, and it may be called only once.
 */
package com.valrerel.haoniudustgov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class IndexFragment3_ViewBinding implements Unbinder {
  private IndexFragment3 target;

  /**
   * These fields keep each clicked view so that unbind can remove its listener. The fragment
   * fields are not enough for this, because sort_other has no field on the fragment.
   */
  private View currentSortContentView;

  private View sortArrowView;

  private View sort1View;

  private View sort2View;

  private View sort3View;

  private View sortOtherView;

  @UiThread
  public IndexFragment3_ViewBinding(final IndexFragment3 target, View source) {
    // The target is stored first, so unbind can tell whether the bindings are still live.
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mBackView'", ImageView.class);
    View view;
    // If the id is missing from the layout, the lookup fails with this description string. The
    // description names both the field and the click method, so the failure points to what needs
    // the view.
    view = Utils.findRequiredView(source, R.id.current_sort_content, "field 'currentSortContent' and method 'onViewClicked'");
    target.currentSortContent = Utils.castView(view, R.id.current_sort_content, "field 'currentSortContent'", TextView.class);
    currentSortContentView = view;
    // A debouncing listener collapses rapid repeated clicks into one. All six clickable views
    // share the single onViewClicked handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_arrow, "field 'sortArrow' and method 'onViewClicked'");
    target.sortArrow = Utils.castView(view, R.id.sort_arrow, "field 'sortArrow'", TextView.class);
    sortArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a typed reference are looked up and cast in one call, and they get no
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", TextView.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", TextView.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", TextView.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListLayout'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // sort_other is bound only for its click, so the view is kept here and not written to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.sort_other, "method 'onViewClicked'");
    sortOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment3 target = this.target;
    // A second unbind finds target already null and throws, which keeps the clean-up from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before the fragment fields, so the local copy is the only
    // reference used below.
    this.target = null;

    target.mBackView = null;
    target.currentSortContent = null;
    target.sortArrow = null;
    target.recyclerView = null;
    target.sort1 = null;
    target.sort2 = null;
    target.sort3 = null;
    target.sortLayout = null;
    target.tvToolbarTitle = null;
    target.mEmptyView = null;
    target.mListLayout = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment. Otherwise the
    // views would keep it reachable after unbinding.
    currentSortContentView.setOnClickListener(null);
    currentSortContentView = null;
    sortArrowView.setOnClickListener(null);
    sortArrowView = null;
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    sortOtherView.setOnClickListener(null);
    sortOtherView = null;
  }
}
