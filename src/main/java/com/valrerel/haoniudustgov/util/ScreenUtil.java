/*
 * Returns the display metrics of the context's resources, such as screen width, height and
 * density.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @Desc 屏幕尺寸
 */
public class ScreenUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
