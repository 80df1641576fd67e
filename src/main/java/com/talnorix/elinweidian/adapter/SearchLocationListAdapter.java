/*
 * Binds the caller's list of AMap PoiItem results to ListView rows, with a name line and an
 * address line for each row. Each inflated row is reused through a view holder kept in its tag.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.talnorix.elinweidian.R;

import java.util.List;

/**
 * 地图上搜到的位置 (POI) 列表: 名称和街道地址.
 * 直接显示传入的List, 调用者改动该List后 notifyDataSetChanged 即可刷新
 */
public class SearchLocationListAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiItem> poiItems;

    public SearchLocationListAdapter(Context mContext, List<PoiItem> poiItems) {
        this.mContext = mContext;
        this.poiItems = poiItems;
    }

    @Override
    public int getCount() {
        // The count is read from the held list on every call, so it follows the caller's changes.
        return poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its views. A recycled row takes them
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_location_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_search_location_item_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_search_location_item_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem poiItem = poiItems.get(position);
        // The item's toString text is used as the name, and its snippet fills the address line.
        holder.tvName.setText(poiItem.toString());
        holder.tvAddress.setText(poiItem.getSnippet());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
    }
}
