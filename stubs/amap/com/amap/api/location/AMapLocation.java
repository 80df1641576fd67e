/*
 * Stand-in for the AMap location SDK's AMapLocation (the device's location can't be had here):
 * a fix with the city and address of the spot, as AMapLocationClient makes it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    String city;
    String cityCode;
    String address;

    AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a good fix; the stand-in's fixes are always good. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }
}
