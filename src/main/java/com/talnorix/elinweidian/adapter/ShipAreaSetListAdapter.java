/*
 * Binds the chosen delivery communities, which are nested beans of a ShippingArea response, to
 * ListView rows that show the community name and its district. The constructor takes the list
 * before the context, and rows are inflated once and then reused through a view holder kept in the
 * tag.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.ShippingArea;

import java.util.List;

/**
 * 已选的配送小区: 小区名和所在区县.
 * 直接显示传入的List, 调用者改动该List后 notifyDataSetChanged 即可刷新
 */
public class ShipAreaSetListAdapter extends BaseAdapter {

    private List<ShippingArea.DataBean.RangeArrBean.CommunityBean> communityList;
    private Context mContext;

    public ShipAreaSetListAdapter(List<ShippingArea.DataBean.RangeArrBean.CommunityBean> communityList, Context mContext) {
        this.communityList = communityList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so adding or removing communities and then calling
        // notifyDataSetChanged changes the number of rows.
        return communityList.size();
    }

    @Override
    public Object getItem(int position) {
        return communityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when communities are removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated. A recycled row gets its text views back from the tag instead
        // of looking them up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ship_area_set_list, parent, false);
            holder = new ViewHolder();
            holder.tvCommunity = (TextView) convertView.findViewById(R.id.tv_ship_area_set_item_community);
            holder.tvDistrict = (TextView) convertView.findViewById(R.id.tv_ship_area_set_item_district);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is fetched afresh for each bind, so a row reused at another position shows that
        // position's community and district.
        ShippingArea.DataBean.RangeArrBean.CommunityBean community = communityList.get(position);
        holder.tvCommunity.setText(community.getCommunity());
        holder.tvDistrict.setText(community.getDistrict());
        return convertView;
    }

    static class ViewHolder {
        TextView tvCommunity;
        TextView tvDistrict;
    }
}
