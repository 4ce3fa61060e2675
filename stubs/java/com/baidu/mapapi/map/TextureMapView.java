/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The map view: a plain field with a dot at the user's position; dragging moves the centre and
 * touches go to the map's touch listener.
 */
public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E4D8);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onDestroy() {
        map.onMapTouchListener = null;
    }

    Point center() {
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData data = map.getMyLocationData();
        if (data != null) {
            BaiduMap.MapStatus status = map.getMapStatus();
            double degreesPerPixel = map.degreesPerPixel();
            float x = (float) (getWidth() / 2 + (data.longitude - status.target.longitude) / degreesPerPixel);
            float y = (float) (getHeight() / 2 - (data.latitude - status.target.latitude) / degreesPerPixel);
            paint.setColor(0xFF3385FF);
            canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            map.panBy(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        if (map.onMapTouchListener != null) {
            map.onMapTouchListener.onTouch(event);
        }
        return true;
    }
}
