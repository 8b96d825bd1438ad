// Stand-in for the AMap SDK (com.amap.api.*), not served by any registry; a renderer stand-in, not
// a rebuilt map: no tiles, a plain background with the markers placed around the camera centre.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9EFE3);
    }

    public AMap getMap() {
        return map;
    }

    /** The map is built in the constructor and keeps no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.startMyLocation();
    }

    public void onPause() {
        map.stopMyLocation();
    }

    public void onDestroy() {
        map.stopMyLocation();
        removeAllViews();
    }

    void addMarkerView(final Marker marker, Bitmap icon) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(icon);
        view.setTag(marker);
        view.setContentDescription(marker.getTitle());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clickMarker(marker);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each marker's icon stands with its bottom centre on its position, at 256 px per 360 degrees
     * at zoom 0, doubling with each zoom level, from the camera centre in the middle of the view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        CameraPosition camera = map.getCameraPosition();
        double pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng position = ((Marker) child.getTag()).getPosition();
            int x = (int) ((right - left) / 2 + (position.longitude - camera.target.longitude) * pxPerDegree);
            // Latitude is scaled linearly here, unlike AMap's Mercator projection, so markers far
            // north or south of the centre sit nearer it than on the real map.
            int y = (int) ((bottom - top) / 2 - (position.latitude - camera.target.latitude) * pxPerDegree);
            int halfWidth = child.getMeasuredWidth() / 2;
            child.layout(x - halfWidth, y - child.getMeasuredHeight(), x - halfWidth + child.getMeasuredWidth(), y);
        }
    }
}
