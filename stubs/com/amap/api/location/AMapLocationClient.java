// Stand-in for the AMap location SDK (com.amap.api.location), not served by any registry; a device
// stand-in, not a rebuilt locator: there is no GPS or network fix. Each start reports once, on the
// main thread, the position set by the system properties "amap.location.lat", "amap.location.lng"
// and "amap.location.city" (by default the centre of Beijing, 北京市) with error code 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation("amap");
            location.setLatitude(Double.parseDouble(System.getProperty("amap.location.lat", "39.90923")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.location.lng", "116.397428")));
            location.city = System.getProperty("amap.location.city", "北京市");
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Every start reports once here, so the option is not kept. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
