package com.scwang.smartrefresh.layout.f;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.c.h_2;
import com.scwang.smartrefresh.layout.c.i_2;

/**
 * AppBarLayout 助手类
 */

public class c_2 {

    //仅在 CoordinatorLayout 中监听其直接子 AppBarLayout 的偏移
    public static void a(final View layoutInflated, final h_2 refreshLayout, final com.scwang.smartrefresh.layout.e.a_2 listener) {
        if (layoutInflated instanceof CoordinatorLayout) {
            try {
                refreshLayout.g().m0(false);
                b((ViewGroup) layoutInflated, refreshLayout.g(), listener);
            } catch (Throwable throwable) {
            }
        }
    }

    private static void b(ViewGroup group, final i_2 kernel, final com.scwang.smartrefresh.layout.e.a_2 listener) {
        for (int i = group.getChildCount() - 1; i >=0 ; i--) {
            View view = group.getChildAt(i);
            if (view instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) view;
                appBarLayout.a(new AppBarLayout.c_2() {
                    @Override
                    public void a(AppBarLayout appBarLayout, int verticalOffset) {
                        listener.a(verticalOffset >= 0, kernel.k0() && appBarLayout.getTotalScrollRange() + verticalOffset <=0);
                    }
                });
            }
        }
    }
}
