/*
 * Stand-in for the AMap location SDK's AMapLocationListener (the device's location can't be had
 * here): receives the fixes of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
