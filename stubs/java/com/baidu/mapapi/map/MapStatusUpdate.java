/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map view: a new zoom level or a new centre, whichever is set. */
public class MapStatusUpdate {
    final Float zoom;
    final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
