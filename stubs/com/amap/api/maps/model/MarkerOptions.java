// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.maps.model;

/**
 * What a marker is made from, given to AMap.addMarker.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Ignored here; markers never drag, unlike in the SDK.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
