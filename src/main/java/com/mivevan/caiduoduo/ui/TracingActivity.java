/*
 * Parses the "json" extra with Gson into a map, sets the title, and takes the last "lbs" point as
 * the delivery's position. It then shows the map at zoom 17, centred on that point with the
 * location marker there. The back button and the back key both finish the activity, and onDestroy
 * releases the map view.
 */
package com.mivevan.caiduoduo.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.R;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 跟踪配送: the delivery's position on the map. Extra "json" is a track item's data map: its "lbs"
 * holds the track's points as "lat,lng" strings, the last being where the delivery is now, and
 * its "button" the title.
 */
@EActivity(R.layout.activity_tracing)
public class TracingActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.map_tracing)
    TextureMapView mapView;
    @Extra("json")
    String json;

    @AfterViews
    void initViews() {
        // An untyped Gson map turns JSON arrays into Lists and keeps strings as Strings, so
        // "button" must be a JSON string and "lbs" an array of strings for the casts below to
        // hold.
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        titleView.setText((String) map.get("button"));
        List<String> lbs = (List<String>) map.get("lbs");
        // "lbs" must hold at least one point. A point such as "30.25, 120.16" splits into "30.25"
        // and " 120.16", and the trim below gives lat 30.25 and lng 120.16.
        String[] coords = lbs.get(lbs.size() - 1).split(",");
        double lat = Double.parseDouble(coords[0].trim());
        double lng = Double.parseDouble(coords[1].trim());
        mapView.showZoomControls(false);
        BaiduMap baiduMap = mapView.getMap();
        // The zoom is set first, and the later newLatLng update moves only the centre, so zoom 17
        // is kept.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
        // The location layer has to be on for the location data below to be drawn as a marker.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationData(new MyLocationData.Builder().latitude(lat).longitude(lng).build());
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    @Click(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
