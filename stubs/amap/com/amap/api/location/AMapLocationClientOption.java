/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (the device's location can't be
 * had here). The stand-in client reports one fix from a setting whatever the mode.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
