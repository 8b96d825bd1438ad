/*
 * Ends a SmartRefreshLayout load-more or refresh only when the layout exists and is in the
 * matching Loading or Refreshing state, so calls from late or repeated callbacks otherwise do
 * nothing.
 */
package com.valrerel.haoniudustgov.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Class: SmartRefreshUtils
 */
public class SmartRefreshUtils {

    public static void finishLoadMoreIfLoading(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(success);
        }
    }
    public static void finishRefreshIfRefreshing(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(success);
        }
    }
}
