// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout's inside, handed to helpers such as the AppBarLayout helper.
 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
