/*
 * Stand-in for the AMap search SDK's RegeocodeAddress (the place-search server can't be had here):
 * the address found for a point, taken from the nearest place of the stand-in's place list.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

public class RegeocodeAddress {

    private final PoiItem place;

    RegeocodeAddress(PoiItem place) {
        this.place = place;
    }

    /** Province, city, district, street address and place name, e.g. 山东省临沂市兰山区通达路201号东方名苑. */
    public String getFormatAddress() {
        return place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet()
                + place.getTitle();
    }

    public String getCity() {
        return place.getCityName();
    }

    public String getCityCode() {
        return place.getCityCode();
    }
}
