// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer stand-in, not
// a rebuilt map: it keeps the camera, the markers and the listeners the app sets. MapView shows
// each marker as its icon (content description: its title); a tap on it calls the marker-click
// listener. With my-location on, each MapView.onResume reports the configured position once (see
// AMapLocationClient) to the my-location listener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;
    private AMapLocationClient locationClient;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** This stand-in draws no position mark, so the style is not kept. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        // A marker without an icon gets an empty, zero-size view here, so it is neither seen nor
        // tappable; AMap draws its default pin instead.
        mapView.addMarkerView(marker, options.getIcon() == null ? null : options.getIcon().getBitmap());
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
        mapView.requestLayout();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    void clickMarker(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void startMyLocation() {
        if (!myLocationEnabled || locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(mapView.getContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                Bundle extras = new Bundle();
                extras.putInt("errorCode", location.getErrorCode());
                extras.putString("errorInfo", location.getErrorInfo());
                location.setExtras(extras);
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
        locationClient.startLocation();
    }

    void stopMyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}
