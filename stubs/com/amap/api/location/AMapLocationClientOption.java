// Stand-in for the AMap location SDK (com.amap.api.location), not served by any registry; a device stand-in, not a rebuilt locator: only the members this app calls.
package com.amap.api.location;

/** How the client locates; the client here always reports one fix per startLocation, so nothing is kept. */
public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
