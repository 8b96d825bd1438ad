/*
 * Converts between dp and pixels using the system display density: the static methods read the
 * density on each call, while the instance methods use the value captured in the density field
 * when the object was created.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * 屏幕像素转换密度单位工具类
 */

public class DensityUtil {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dp2px(float dpValue){
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static float px2dp(int pxValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / density;
    }

    public int dip2px(float dpValue){
        return (int) (dpValue * density + 0.5f);
    }

    public float px2dip(int pxValue) {
        return pxValue / density;
    }

}
