/*
 * When the inflated content view is a CoordinatorLayout, turns off the refresh layout's nested
 * scrolling and follows the offsets of its direct AppBarLayout children instead. Through the
 * listener it reports whether the bar is fully expanded and whether it is fully collapsed while
 * load-more is enabled.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * AppBarLayout 助手类
 */

public class DesignUtil {

    //仅在 CoordinatorLayout 中监听其直接子 AppBarLayout 的偏移
    public static void checkCoordinatorLayout(final View layoutInflated, final RefreshKernel refreshLayout, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {
        // Any other root view is left untouched, and any Throwable raised during the setup is
        // caught and ignored.
        if (layoutInflated instanceof CoordinatorLayout) {
            try {
                refreshLayout.getRefreshLayout().setEnableNestedScroll(false);
                listenToAppBarLayouts((ViewGroup) layoutInflated, refreshLayout.getRefreshLayout(), listener);
            } catch (Throwable throwable) {
            }
        }
    }

    private static void listenToAppBarLayouts(ViewGroup group, final RefreshLayout kernel, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {
        // Only direct children are examined, and each AppBarLayout found gets its own listener.
        for (int i = group.getChildCount() - 1; i >=0 ; i--) {
            View view = group.getChildAt(i);
            if (view instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) view;
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // An offset of 0 means fully expanded, which allows refresh. With a scroll
                        // range of 300, an offset of -300 gives 300 + -300 = 0, fully collapsed,
                        // which allows load-more if it is enabled.
                        listener.onCoordinatorUpdate(verticalOffset >= 0, kernel.isEnableLoadMore() && appBarLayout.getTotalScrollRange() + verticalOffset <=0);
                    }
                });
            }
        }
    }
}
