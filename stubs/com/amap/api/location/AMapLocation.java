// Stand-in for the AMap location SDK (com.amap.api.location), not served by any registry; a device stand-in, not a rebuilt locator: only the members this app calls.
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
