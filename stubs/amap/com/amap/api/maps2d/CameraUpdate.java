/*
 * Stand-in for the AMap 2D map SDK's CameraUpdate (the map renderer can't be had here):
 * a change of the camera, made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdate {

    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(current.target, zoom);
    }
}
