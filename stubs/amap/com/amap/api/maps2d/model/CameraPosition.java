/*
 * Stand-in for the AMap 2D map SDK's CameraPosition (the map renderer can't be had here):
 * the point at the centre of the map view and the zoom level.
 */
package com.amap.api.maps2d.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
