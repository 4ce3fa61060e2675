/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(zoom, null);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(null, target);
    }
}
