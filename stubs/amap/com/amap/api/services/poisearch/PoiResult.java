/*
 * Stand-in for the AMap search SDK's PoiResult (the place-search server can't be had here):
 * one page of places found by PoiSearch, with the query that asked for it.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    /** The places of the page asked for; a new list the caller may change. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
