// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
