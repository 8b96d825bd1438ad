/*
 * Reads and writes typed values in named private SharedPreferences files, given as name, with key
 * constants defined here. Each call opens the file by name and returns the stored value or the
 * caller's default. Writes go through apply, so later reads in this process see them at once while
 * the disk write happens in the background.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Desc 获取\写入sp
 */

public class PrefsHelper {

    /** SP_TAG */
    public static final String SP_USER_INFO = "sp_user_info";
    /**
     * File names passed as name; nothing here ties a key to one file, so a key must be read from
     * the same file it was written to.
     */
    public static final String SP_APP_INFO = "sp_app_info";

    /** PREFERENCE KEY */
    public static final String KEY_IS_FIRST = "key_is_first"; //是否是新用户
    /**
     * Saved entries are found by these string values, not the constant names; changing a value
     * leaves earlier data under the old key.
     */
    public static final String KEY_HAD_LOGIN = "key_had_login"; //是否登录过
    public static final String KEY_CERTIFIED = "key_certified"; //是否实名认证

    public static final String KEY_USER_INFO = "key_user_info"; //用户信息

    public static final String KEY_USER_PHONE = "key_user_phone"; //存储用户手机号码
    public static final String KEY_USER_ID = "key_user_id"; //存储用户id
    public static final String KEY_USER_NICK = "key_user_nick"; //用户昵称
    public static final String KEY_USER_LOGO = "key_user_logo"; //用户头像
    public static final String KEY_USER_RECCODE = "key_user_reccode"; //邀请码
    public static final String KEY_USER_LEVEL = "key_user_level"; //等级

    public static final String KEY_APK_DOWNLOAD_ID = "key_apk_download_id"; //apk下载id

    public static final String KEY_USER_TOKEN = "key_user_token"; //用户token

    public static final String KEY_COLOR_FLAG = "key_color_flag"; //红涨绿跌和绿涨红跌标志

    /**
     * The stored string differs from the constant's name; only the string matters on disk.
     */
    public static final String KEY_SHOW_TRADE_RULES_DIALOG = "key_is_show_trade_rules_dialog"; //是否显示交易规则弹框

    public static final String KEY_HIDE_ZERO_VALUE_COIN = "key_hide_zero_value_coin"; //隐藏零余额币种

    /**
     * 获取SharedPreferences
     */
    public static boolean getBoolean(Context context, String name, String key, boolean defb) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws ClassCastException.
        return mSp.getBoolean(key, defb);
    }

    public static int getInt(Context context, String name, String key, int defint) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return mSp.getInt(key, defint);
    }

    public static Long getLong(Context context, String name, String key, Long defLong) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // defLong is unboxed, so a null default throws NullPointerException; the result is boxed
        // again on return.
        return mSp.getLong(key, defLong);
    }

    public static String getString(Context context, String name, String key, String defString) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return mSp.getString(key, defString);
    }

    /**
     * 存储SharedPreferences
     */
    public static void putBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean(key, value);
        // apply reports no failure and returns before the disk write finishes.
        editor.apply();
    }

    public static void putInt(Context context, String name, String key, int value) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String name, String key, Long value) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        // A null value throws NullPointerException when it is unboxed.
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(Context context, String name, String key, String value) {
        SharedPreferences mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
