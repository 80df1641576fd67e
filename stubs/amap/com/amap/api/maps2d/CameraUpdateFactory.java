/*
 * Stand-in for the AMap 2D map SDK's CameraUpdateFactory (the map renderer can't be had here).
 */
package com.amap.api.maps2d;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
