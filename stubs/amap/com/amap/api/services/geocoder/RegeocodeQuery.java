/*
 * Stand-in for the AMap search SDK's RegeocodeQuery (the place-search server can't be had here):
 * the point whose address GeocodeSearch looks up.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
