/*
 * Static registry of open activities. reset finishes every registered activity and empties the
 * list, and logout delegates to reset.
 */
package com.valrerel.haoniudustgov.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后页面栈：退出登录或token过期时关闭这些页面
 */
public class AppConfig {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 清除登录状态：关闭登录后打开的页面
     */
    public static void reset() {
        // Iterates over a copy, so removeActivity calls made during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        reset();
    }
}
