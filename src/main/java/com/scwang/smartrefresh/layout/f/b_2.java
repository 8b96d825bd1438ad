package com.scwang.smartrefresh.layout.f;

import android.content.res.Resources;

/**
 * 屏幕像素转换密度单位工具类
 */

public class b_2 {
    public float a = Resources.getSystem().getDisplayMetrics().density;

    public static int b(float dpValue){
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static float d(int pxValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / density;
    }

    public int a(float dpValue){
        return (int) (dpValue * a + 0.5f);
    }

    public float c(int pxValue) {
        return pxValue / a;
    }

}
