/*
 * Stand-in for the AMap 2D map SDK's BitmapDescriptor (the map renderer can't be had here):
 * a marker's icon. The stand-in map draws markers as dots, so it carries no picture.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
