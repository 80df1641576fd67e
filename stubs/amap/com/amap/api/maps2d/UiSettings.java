/*
 * Stand-in for the AMap 2D map SDK's UiSettings (the map renderer can't be had here).
 * The stand-in map shows no buttons, so the switches are taken and not shown.
 */
package com.amap.api.maps2d;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
