/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the device's location can't be had
 * here): startLocation reports one fix, posted to the main looper as a device's would be. The
 * position comes from the Java system properties elin.lat / elin.lon (default: a point in the
 * middle of the stand-in's place list), the city and address from the nearest place of that list.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {

    private static final String DEFAULT_LATITUDE = "35.0630";
    private static final String DEFAULT_LONGITUDE = "118.3450";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private static AMapLocation fix() {
        double latitude = Double.parseDouble(System.getProperty("elin.lat", DEFAULT_LATITUDE));
        double longitude = Double.parseDouble(System.getProperty("elin.lon", DEFAULT_LONGITUDE));
        PoiItem place = PlaceList.nearest(new LatLonPoint(latitude, longitude));
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.city = place.getCityName();
        location.cityCode = place.getCityCode();
        location.address = place.getProvinceName() + place.getCityName() + place.getAdName()
                + place.getSnippet();
        return location;
    }
}
