/*
 * Static helpers for one shared, non-cancelable loading dialog and for a one-button message
 * dialog.
 */
package com.valrerel.haoniudustgov.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * @Desc 加载框与提示框
 */
public class DialogUtils {

    // 当前显示的加载框，dismissLoadingDialog 关闭它
    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        // Dismisses any dialog still held first, so only one loading dialog is tracked at a time
        // and the previous one is not left on screen.
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared so that a second dismiss call does nothing.
            loadingDialog = null;
        }
    }

    /**
     * 只有一个确定按钮的提示框
     */
    public static void showSingleUseDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
