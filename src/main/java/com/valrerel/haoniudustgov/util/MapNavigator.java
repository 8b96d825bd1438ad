/*
 * Opens navigation to a coordinate in an installed map app, found by package name, or falls back
 * to a web page when that app is missing. Each method checks isAppInstalled, builds a scheme URI
 * for the app or an http(s) URL for the browser, and starts it through the given context.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

/**
 * @Desc 第三方地图导航
 */

public class MapNavigator {

    private static final String BAIDU_SCHEME_PREFIX = "baidumap://map/direction?destination=";
    private static final String AMAP_SCHEME_PREFIX = "androidamap://navi?sourceApplication=";
    private static final String AMAP_URI_PREFIX = "amapuri://route/plan/?";

    private static final String BAIDU_GEOCODER_URL = "http://api.map.baidu.com/geocoder?location=";
    private static final String AMAP_NAVIGATION_URL = "https://uri.amap.com/navigation?to=";
    private static final String QQ_ROUTE_URL = "https://apis.map.qq.com/uri/v1/routeplan?tocoord=";

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    // 跳转百度地图
    public static void navigateToBaidu(Context context, double lat, double lng) {
        if (isAppInstalled(context, BAIDU_MAP_PACKAGE)) {
            Log.i("MapNavigator", "have baidumap");
            // This intent has data but no action; like every startActivity call here, it throws
            // ActivityNotFoundException when nothing can handle it.
            Intent intent = new Intent();
            intent.setData(Uri.parse (BAIDU_SCHEME_PREFIX
                    + lat + "," + lng
                    + "&src=com.valrerel.haoniudustgov&coord_type=wgs84"));
            context.startActivity(intent);
        } else {
            Log.i("MapNavigator", "not have baidumap");
            // Latitude precedes longitude in both Baidu URLs, and each declares wgs84 coordinates.
            Uri mUri = Uri.parse (BAIDU_GEOCODER_URL + lat + "," + lng
                    + "&src=com.valrerel.haoniudustgov&coord_type=wgs84&output=html");
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(intent);
        }
    }

    // 跳转高德地图
    public static void navigateToAmap(Context context, double lat, double lng, int dev, int t, String name) {
        if (isAppInstalled(context, AMAP_PACKAGE)){
            Log.i("MapNavigator", "have autonavi");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // dev and t pass through unchanged; Uri.encode keeps spaces and non-ASCII characters
            // in name from breaking the query.
            intent.setData(Uri.parse(AMAP_URI_PREFIX
                    + "dlat=" + lat
                    + "&dlon=" + lng
                    + "&dev=" + dev
                    + "&t=" + t
                    + "&dname=" + Uri.encode(name)));
            // setPackage limits resolution to AMAP_PACKAGE, so no other app can take the intent.
            intent.setPackage(AMAP_PACKAGE);
            context.startActivity(intent);
        } else {
            Log.i("MapNavigator", "not have autonavi");
            // This fallback puts longitude first, then latitude, then the encoded name, unlike the
            // separate dlat and dlon parameters above.
            Uri mUri = Uri.parse (AMAP_NAVIGATION_URL + lng + "," + lat + "," + Uri.encode(name));
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(intent);
        }
    }

    private static boolean isAppInstalled(Context context, String pkgName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent or not
            // visible to this app.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
