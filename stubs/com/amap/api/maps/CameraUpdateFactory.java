// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
