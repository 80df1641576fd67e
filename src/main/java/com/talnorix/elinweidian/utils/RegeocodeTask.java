/*
 * Turns a latitude and longitude into an address using the AMap search SDK. The constructor
 * registers this object as the search listener, and search starts an asynchronous query.
 * onRegeocodeSearched then copies the queried point and the returned address into a PositionEntity
 * for the listener.
 */
package com.talnorix.elinweidian.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnorix.elinweidian.model.PositionEntity;

import m_interface.OnLocationGetListener;

/**
 * 逆地理编码: 由经纬度查地址, 结果通过 OnLocationGetListener.onRegecodeGet 交回
 */
public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

    private GeocodeSearch mGeocodeSearch;
    private OnLocationGetListener mOnLocationGetListener;

    public RegeocodeTask(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * The listener may be set after search, as long as it is set before the reply arrives.
     */
    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;
    }

    /**
     * 查询该点的地址 (异步)
     */
    public void search(double latitude, double longitude) {
        // Returns at once. The result comes later through onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude)));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 为成功
        if (rCode != 1000 || mOnLocationGetListener == null) {
            // Failed searches, and results that arrive while no listener is set, are dropped
            // without any report.
            return;
        }
        // Coordinates are taken from the query rather than from the address, so the entity carries
        // exactly the point that was passed to search.
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
        PositionEntity entity = new PositionEntity();
        entity.setLatitude(point.getLatitude());
        entity.setLongitude(point.getLongitude());
        entity.setAddress(address.getFormatAddress());
        entity.setCity(address.getCity());
        entity.setCityCode(address.getCityCode());
        mOnLocationGetListener.onRegecodeGet(entity);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // 只做逆地理编码, 此回调不使用
    }
}
