/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer and search service that no
 * registry here serves: only what this project calls. The real SDK must be initialised before a
 * map view is inflated; this one has nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }
}
