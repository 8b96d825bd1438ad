/*
 * Starts the given activity class through an explicit Intent; context should be an Activity, since
 * no new-task flag is added.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    /** 打开Activity */
    public static void openActivity(Context context, Class activityClass){
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }
}
