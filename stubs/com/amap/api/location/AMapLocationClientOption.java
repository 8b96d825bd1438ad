// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean onceLocationLatest;

    /** true: one fix per startLocation; false: a fix every 2 seconds until stopLocation. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** There is only ever one (configured) fix here, so the latest one is always what is given. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
