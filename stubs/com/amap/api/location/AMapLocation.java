// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A position fix with its city; error code 0 means the fix succeeded.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
