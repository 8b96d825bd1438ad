// Stand-in for the AMap location SDK (com.amap.api.location), not served by any registry; a device stand-in, not a rebuilt locator: only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
