// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer/device stand-in, not a rebuilt map: only the members this app calls.
package com.amap.api.maps;

/**
 * Which map gestures are on. This stand-in map does not pan, zoom, rotate or tilt by gesture, so
 * the settings are not kept.
 */
public class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
