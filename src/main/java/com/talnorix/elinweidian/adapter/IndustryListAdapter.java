/*
 * Adapts the industry array inside an Industry response to a ListView, with one row per entry
 * showing its name. Every count, item and row call reads industry.getData().getIndustryArr()
 * afresh, so positions line up with that array's indices at the time of each call.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.Industry;

/**
 * 创建店铺时的行业列表, 每行一个行业名称
 */
public class IndustryListAdapter extends BaseAdapter {

    private Context mContext;
    private Industry industry;

    public IndustryListAdapter(Context mContext, Industry industry) {
        this.mContext = mContext;
        this.industry = industry;
    }

    @Override
    public int getCount() {
        // The row count is the array size, so the response must already carry its data and array
        // before the list is shown.
        return industry.getData().getIndustryArr().size();
    }

    @Override
    public Object getItem(int position) {
        return industry.getData().getIndustryArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the place in the array rather than a
        // particular industry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only once for each
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_industry_list, parent, false);
            holder = new ViewHolder();
            holder.tvIndustryName = (TextView) convertView.findViewById(R.id.tv_industry_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvIndustryName.setText(industry.getData().getIndustryArr().get(position).getIndustry_name());
        return convertView;
    }

    static class ViewHolder {
        TextView tvIndustryName;
    }
}
