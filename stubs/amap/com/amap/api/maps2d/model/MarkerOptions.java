/*
 * Stand-in for the AMap 2D map SDK's MarkerOptions (the map renderer can't be had here):
 * what AMap.addMarker makes a Marker from. The stand-in draws markers as dots at their
 * position, so title, icon, anchor and draggable are taken and not shown.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
