/*
 * Stand-in for the AMap 2D map SDK's Marker (the map renderer can't be had here):
 * a point on the map, or one pinned to a pixel of the map view, which the view draws as a dot.
 */
package com.amap.api.maps2d.model;

import android.graphics.Point;
import android.view.View;

public class Marker {

    private final View mapView;
    private final LatLng position;
    private Point pinned;

    public Marker(MarkerOptions options, View mapView) {
        this.position = options.position;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The view pixel the marker is pinned to, or null when it sits at its position. */
    public Point getPositionPixels() {
        return pinned;
    }

    /** Pins the marker to a pixel of the map view: it stays there while the map moves under it. */
    public void setPositionByPixels(int x, int y) {
        pinned = new Point(x, y);
        mapView.invalidate();
    }
}
