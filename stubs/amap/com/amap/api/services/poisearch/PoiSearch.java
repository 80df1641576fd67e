/*
 * Stand-in for the AMap search SDK's PoiSearch (the place-search server can't be had here):
 * searches the stand-in's place list (PlaceList) by keyword (in the name or address), type,
 * city (code or name) and, when a bound is set, distance from its centre (nearest first), and
 * returns the page asked for. The answer is posted to the main looper with code 1000 (success),
 * as the server's answer would arrive.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<PoiItem>();
        for (PlaceList.Place place : PlaceList.all()) {
            PoiItem item = place.item;
            if (matchesKeyword(item) && matchesType(place.type) && matchesCity(item)
                    && (bound == null || PlaceList.distance(bound.center, item.getLatLonPoint()) <= bound.radius)) {
                found.add(item);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(PlaceList.distance(bound.center, a.getLatLonPoint()),
                            PlaceList.distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        return new ArrayList<PoiItem>(found.subList(from, to));
    }

    private boolean matchesKeyword(PoiItem item) {
        String keyword = query.keyword;
        return isEmpty(keyword) || item.getTitle().contains(keyword) || item.getSnippet().contains(keyword);
    }

    /** The query's type may name several types joined by "|"; each matches a part of the place's type. */
    private boolean matchesType(String placeType) {
        if (isEmpty(query.type)) {
            return true;
        }
        for (String part : query.type.split("\\|")) {
            if (part.length() > 0 && (";" + placeType + ";").contains(";" + part + ";")) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCity(PoiItem item) {
        String city = query.city;
        return isEmpty(city) || city.equals(item.getCityCode()) || item.getCityName().startsWith(city);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: keyword, type and city; pages of pageSize places, counted from 0. */
    public static class Query {

        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: radius in metres around center. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
