/*
 * Keeps the application context in a static field set in onCreate and builds static helpers on it.
 * These look up the stored user id and token, compute the signing certificate's SHA-1 fingerprint,
 * and log out. Logout resets AppConfig and saved user preferences, opens LoginActivity, then posts
 * a LogoutEvent.
 */
package com.valrerel.haoniudustgov.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.valrerel.haoniudustgov.activity.LoginActivity;
import com.valrerel.haoniudustgov.event.LogoutEvent;
import com.valrerel.haoniudustgov.util.PrefsHelper;
import com.valrerel.haoniudustgov.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.security.MessageDigest;
import java.util.Locale;

public class MyApplication extends MultiDexApplication {
	// Application的Context
	public static Context appContext;
	// 自定义log的TAG
	public static String TAG = "MyApplication";


	/**
	 * 获取Application的Context
	 */
	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * 获取用户Id
	 */
	public static long getLoginUserId() {
		// Returns 0L when no id has been saved. Needs onCreate to have set appContext first.
		return PrefsHelper.getLong(appContext, "sp_user_info", "key_user_id", 0L);
	}

	/**
	 * 获取用户token，未登录时为空字符串
	 */
	public static String getToken() {
		return PrefsHelper.getString(appContext, "sp_user_info", "key_user_token", "");
	}


	/**
	 * 获取签名的sha1值
	 * 返回以冒号分隔的大写十六进制字符串，失败时返回null
	 */
	public static String getSignatureSha1(Context context) {
		try {
			@SuppressLint("PackageManagerGetSignatures")
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signature is hashed. An empty signatures array throws, and the catch
			// turns that into a null return.
			byte[] cert = packageInfo.signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (byte aPublicKey : publicKey) {
				String appendString = Integer.toHexString(0xFF & aPublicKey).toUpperCase(
						Locale.US);
				// The 0xFF mask maps a negative byte such as -1 to 255, giving "FF". toHexString
				// drops leading zeros, so 0x0A gives "A", which is padded to "0A".
				if (appendString.length() == 1) hexString.append("0");
				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();
			// Each byte adds a trailing colon, and this cut removes the last one. A 20-byte SHA-1
			// digest therefore gives 59 characters.
			return result.substring(0, result.length() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * token过期时退出登录：跳转登录页并清除用户信息
	 */
	public static void logout(Context context) {
		// The toast uses the static appContext, not the context passed in.
		ToastUtils.showCenteredToast(appContext, "token过期,请重新登录");
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
		AppConfig.reset();
		PrefsHelper.putBoolean(context, "sp_user_info", "key_had_login", false);
		PrefsHelper.putString(context, "sp_user_info", "key_user_info", "");
		PrefsHelper.putString(context, "sp_user_info", "key_user_token", "");
		PrefsHelper.putBoolean(context, "sp_app_info", "key_is_show_trade_rules_dialog", true);
		PrefsHelper.putBoolean(context, "sp_user_info", "key_hide_zero_value_coin", false);

		// Posted last, after the saved login state is cleared, so subscribers see the logged-out
		// values.
		EventBus.getDefault().post(new LogoutEvent());
	}

	/**
	 * App被创建时的加载
	 * 请在后续初始化的时候加入到对应的初始化方法
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		initModules();
		initServices();
	}

	/**
	 * 初始化各个Module的环境
	 */
	private void initModules() {
	}

	/**
	 * 初始化各个Service
	 */
	private void initServices() {
	}

	/**
	 * 获取入参登陆的测试userId
	 *
	 * @return 获取测试的userId
	 */
	public static String getTestUserId() {
		return "Just for Swagger Test,The userId is 1";
	}
}
