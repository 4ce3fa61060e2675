/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * The state of a {@link TextureMapView}: centre, zoom level and the user's position. Screen points
 * map to coordinates linearly around the centre, 256 * 2^zoom pixels to 360 degrees.
 */
public class BaiduMap {

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    /** Where the map looks: the coordinate at the centre and that centre on the screen. */
    public static class MapStatus {
        public final LatLng target;
        public final Point targetScreen;
        public final float zoom;

        MapStatus(LatLng target, Point targetScreen, float zoom) {
            this.target = target;
            this.targetScreen = targetScreen;
            this.zoom = zoom;
        }
    }

    public class Projection {
        public LatLng fromScreenLocation(Point point) {
            Point center = view.center();
            double degreesPerPixel = degreesPerPixel();
            return new LatLng(target.latitude - (point.y - center.y) * degreesPerPixel,
                    target.longitude + (point.x - center.x) * degreesPerPixel);
        }
    }

    private final TextureMapView view;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    OnMapTouchListener onMapTouchListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    void panBy(float dx, float dy) {
        target = new LatLng(target.latitude + dy * degreesPerPixel(), target.longitude - dx * degreesPerPixel());
        view.invalidate();
    }

    MyLocationData getMyLocationData() {
        return myLocationEnabled ? myLocationData : null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) zoom = update.zoom;
        if (update.target != null) target = update.target;
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, view.center(), zoom);
    }

    public Projection getProjection() {
        return new Projection();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }
}
