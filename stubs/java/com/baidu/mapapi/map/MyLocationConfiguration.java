/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls, so that its map screens run. It draws no
 * map tiles; its place search and reverse geocode look in the small place list of standin.baidu.PlaceBook.
 */
package com.baidu.mapapi.map;

/** How the user's position is shown; the marker argument (null for the default dot) is kept as given. */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    final LocationMode mode;
    final boolean enableDirection;
    final Object customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
