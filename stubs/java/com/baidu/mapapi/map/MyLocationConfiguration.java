/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

/** How the user's position is shown; this map draws the default dot whatever it says. */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker) {
    }
}
