/*
 * Shows goods from a Goods result as rows and tracks selection by position. getCount, getItem and
 * getView all read goods' list directly. The constructor fills isCheckedMap and mChecked with
 * false for each index of that list. setItems replaces goodsList, and updateData replaces it and
 * also extends mChecked. A tap on a row flips that position in both the map and mChecked, then
 * redraws. Each getView passes the live map to the callback.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists goods with a checkbox per row. Selection is kept by position in a map of its own.
 */
public class GoodsGroupManageListAdapter extends BaseAdapter {

    private Goods goods;
    private Context context;
    OnItemCheckedCallBack onItemCheckedCallBack;

    /**
     * Holds the same value as isCheckedMap for every tapped index. updateData appends false for
     * new indexes, and this class removes no entries.
     */
    public List<Boolean> mChecked;

    List<Goods.DataBean.GoodsArrBean> goodsList = new ArrayList<>();

    /**
     * Each new adapter starts its own map holding false for every index of goods' list.
     */
    public GoodsGroupManageListAdapter(Goods goods, Context context, OnItemCheckedCallBack onItemCheckedCallBack) {
        this.goods = goods;
        this.context = context;
        this.onItemCheckedCallBack = onItemCheckedCallBack;
        // Created before iniData, which writes into it through getIsCheckedMap.
        isCheckedMap = new HashMap<Integer, Boolean>();
        mChecked = new ArrayList<Boolean>();
        for (int i = 0; i < goods.getData().getGoodsArr().size(); i++) {
            mChecked.add(false);
        }
        iniData();
    }

    /**
     * For 4 goods the map gets keys 0 to 3, each set to false. Indexes added to goods' list later
     * get no entry here.
     */
    private void iniData() {
        for (int i = 0; i < goods.getData().getGoodsArr().size(); i++) {
            getIsCheckedMap().put(i, false);
        }
    }

    /**
     * clear empties the list object held before this call, then the passed list itself is held.
     * Neither mChecked nor the map is extended here.
     */
    public void setItems(List<Goods.DataBean.GoodsArrBean> goods_list) {
        goodsList.clear();
        goodsList = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends false to mChecked from its current size up to the new size minus 1. For example, 5
     * held and 7 given adds indexes 5 and 6. The map gets no new entries.
     */
    public void updateData(List<Goods.DataBean.GoodsArrBean> goods_list) {
        goodsList = goods_list;
        for (int i = mChecked.size(); i < goods_list.size(); i++) {
            mChecked.add(false);
        }
        notifyDataSetChanged();
    }

    public HashMap<Integer, Boolean> getIsCheckedMap() {
        return isCheckedMap;
    }

    public void setIsCheckedMap(HashMap<Integer, Boolean> isCheckedMap) {
        this.isCheckedMap = isCheckedMap;
    }

    /**
     * This adapter's selection, by position: the map its constructor or setIsCheckedMap stored.
     */
    private HashMap<Integer, Boolean> isCheckedMap;

    @Override
    public int getCount() {
        return goods.getData().getGoodsArr().size();
    }

    @Override
    public Object getItem(int position) {
        return goods.getData().getGoodsArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids follow positions rather than goods.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder is cached in the tag; a recycled row takes the
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_group_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is read by position from goods' list, so position must be below that list's
        // size.
        holder.tvGoodsGroupManageName.setText(goods.getData().getGoodsArr().get(position).getGoods_name());
        holder.tvGoodsGroupManagePrice.setText("￥" + goods.getData().getGoodsArr().get(position).getLow_price());
        holder.tvGoodsGroupManageLeft.setText("库存：" + goods.getData().getGoodsArr().get(position).getGoods_store());
        holder.tvGoodsGroupManageSealCount.setText("销量：" + goods.getData().getGoodsArr().get(position).getGoods_sales_num());
        holder.tvGoodsGroupManageAddTime.setText(goods.getData().getGoodsArr().get(position).getGoods_add_time());
        new ImageLoaderHelper(context).loadImage(goods.getData().getGoodsArr().get(position).getGoods_url(), holder.imvGoodsGroupManageItem);

        // A position with no map entry is shown unchecked.
        if(isCheckedMap.get(position) != null){
            if(isCheckedMap.get(position)){
                holder.cbGoodsGroupManageItem.setChecked(true);
            }else{
                holder.cbGoodsGroupManageItem.setChecked(false);
            }
        }else {
            holder.cbGoodsGroupManageItem.setChecked(false);
        }
        // The checkbox does not toggle itself when touched, so the state it shows comes only from
        // the map.
        holder.cbGoodsGroupManageItem.setClickable(false);

        // Set again on every call because setOnClickListener replaces the listener a recycled row
        // kept for its earlier position.
        holder.llGoodsGroupManageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position with no entry counts as unchecked. The constructor puts an entry for
                // each index that existed when it ran. mChecked is kept equal to the map.
                if(Boolean.TRUE.equals(isCheckedMap.get(position))){
                    isCheckedMap.put(position, false);
                    mChecked.set(position, false);
                    setIsCheckedMap(isCheckedMap);
                }else {
                    isCheckedMap.put(position,true);
                    mChecked.set(position, true);
                    setIsCheckedMap(isCheckedMap);
                }
                notifyDataSetChanged();
            }
        });

        // The callback receives the map object itself, not a copy, each time a row is drawn.
        onItemCheckedCallBack.getCheckedMap(isCheckedMap);
        // Sets the checkbox from the map again. A position with no entry is shown unchecked.
        holder.cbGoodsGroupManageItem.setChecked(Boolean.TRUE.equals(getIsCheckedMap().get(position)));
        return convertView;
    }

    public interface OnItemCheckedCallBack {
        void getCheckedMap(HashMap<Integer, Boolean> checkedMap);
    }

    /**
     * Holds one row's views, found once by Butter Knife when the holder is built.
     */
    static class ViewHolder {
        @Bind(R.id.ll_goods_group_manage_item)
        LinearLayout llGoodsGroupManageItem;
        @Bind(R.id.cb_goods_group_manage_item)
        CheckBox cbGoodsGroupManageItem;
        @Bind(R.id.imv_goods_group_manage_item)
        RoundCornerImageView imvGoodsGroupManageItem;
        @Bind(R.id.tv_goods_group_manage_name)
        TextView tvGoodsGroupManageName;
        @Bind(R.id.tv_goods_group_manage_price)
        TextView tvGoodsGroupManagePrice;
        @Bind(R.id.tv_goods_group_manage_left)
        TextView tvGoodsGroupManageLeft;
        @Bind(R.id.tv_goods_group_manage_seal_count)
        TextView tvGoodsGroupManageSealCount;
        @Bind(R.id.tv_goods_group_manage_add_time)
        TextView tvGoodsGroupManageAddTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
