// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners and helpers see it.
 */
public interface RefreshLayout {

    void setEnableNestedScroll(boolean enabled);

    boolean isEnableLoadMore();
}
