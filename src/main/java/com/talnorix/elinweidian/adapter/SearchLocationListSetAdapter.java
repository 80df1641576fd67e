/*
 * Reuses SearchLocationListAdapter unchanged under its own type, so rows, item access and ids all
 * come from the parent class.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * 配送范围设置页的位置 (POI) 列表, 与 SearchLocationListAdapter 相同: 名称和街道地址.
 */
public class SearchLocationListSetAdapter extends SearchLocationListAdapter {

    public SearchLocationListSetAdapter(Context mContext, List<PoiItem> poiItems) {
        super(mContext, poiItems);
    }
}
