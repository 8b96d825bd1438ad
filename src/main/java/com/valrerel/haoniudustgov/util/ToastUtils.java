/*
 * Shows a short toast centred on the screen; the gravity is set before show so the toast appears
 * in the centre.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * @Desc 屏幕中间显示的提示
 */
public class ToastUtils {

    public static void showCenteredToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
