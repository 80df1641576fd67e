/*
 * Shows goods from a SortListGoods result as rows and tracks which rows are selected, by position.
 * The constructor copies goods' list into goodsList and fills two parallel stores, isCheckedMap
 * and mChecked, with false for each index. setItems and updateData swap goodsList and extend both
 * stores through addCheckedEntries. getView draws each row from goodsList and sets its checkbox
 * from the map. Each getView also hands the live map to the callback. A tap on a row flips both
 * stores for that position and redraws the list.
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
import com.talnorix.elinweidian.model.SortListGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists sorted goods with a checkbox per row. Selection is kept by position in a map of its own.
 */
public class GoodsGroupManageBySortListAdapter extends BaseAdapter {

    private SortListGoods goods;
    private Context context;
    OnItemCheckedCallBack onItemCheckedCallBack;

    /**
     * Holds the same value as isCheckedMap for each tapped index. This class only appends entries
     * here and never removes them.
     */
    public List<Boolean> mChecked;

    /**
     * The rows that getCount, getItem and getView read. It starts as a copy of goods' list; after
     * setItems or updateData it is the caller's list object itself.
     */
    List<SortListGoods.DataBean.GoodsArrBean> goodsList = new ArrayList<>();

    /**
     * Each new adapter starts its own map holding false for every index of goods' list.
     */
    public GoodsGroupManageBySortListAdapter(SortListGoods goods, Context context, OnItemCheckedCallBack onItemCheckedCallBack) {
        this.goods = goods;
        this.context = context;
        this.onItemCheckedCallBack = onItemCheckedCallBack;
        goodsList = new ArrayList<>(goods.getData().getGoodsArr());
        // The map must exist before iniData runs, because iniData writes into it through
        // getIsCheckedMap.
        isCheckedMap = new HashMap<Integer, Boolean>();
        mChecked = new ArrayList<Boolean>();
        for (int i = 0; i < goods.getData().getGoodsArr().size(); i++) {
            mChecked.add(false);
        }
        iniData();
    }

    /**
     * For a list of 3 goods the map gets keys 0, 1 and 2, each set to false.
     */
    private void iniData() {
        for (int i = 0; i < goods.getData().getGoodsArr().size(); i++) {
            getIsCheckedMap().put(i, false);
        }
    }

    /**
     * Replaces goodsList. Rows are read from goodsList, so the new list is shown.
     */
    public void setItems(List<SortListGoods.DataBean.GoodsArrBean> goods_list) {
        // clear acts on the list held before this call. After an earlier setItems or updateData,
        // that is a caller's list object, and it is emptied too.
        goodsList.clear();
        goodsList = goods_list;
        addCheckedEntries(goods_list.size());
        notifyDataSetChanged();
    }

    /**
     * Same as setItems but without clearing the previously held list first.
     */
    public void updateData(List<SortListGoods.DataBean.GoodsArrBean> goods_list) {
        goodsList = goods_list;
        addCheckedEntries(goods_list.size());
        notifyDataSetChanged();
    }

    /**
     * Appends false from the current mChecked size up to size minus 1, and adds a map entry only
     * where none exists. For example, if mChecked holds 5 and size is 8, indexes 5, 6 and 7 are
     * added. A shorter list adds nothing and leaves the old entries in place.
     */
    private void addCheckedEntries(int size) {
        for (int i = mChecked.size(); i < size; i++) {
            mChecked.add(false);
            if (getIsCheckedMap().get(i) == null) {
                getIsCheckedMap().put(i, false);
            }
        }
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
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder is cached in the view's tag, so a recycled row
        // skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_group_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A name longer than 10 characters shows its first 10 characters plus three dots. A
        // 12-character name loses its last 2; a 10-character name is shown whole.
        if (goodsList.get(position).getGoods_name().length() > 10){
            holder.tvGoodsGroupManageName.setText(goodsList.get(position).getGoods_name().substring(0, 10) + "...");
        } else {
            holder.tvGoodsGroupManageName.setText(goodsList.get(position).getGoods_name());
        }
        holder.tvGoodsGroupManagePrice.setText("￥" + goodsList.get(position).getLow_price());
        holder.tvGoodsGroupManageLeft.setText("库存：" + goodsList.get(position).getGoods_store());
        holder.tvGoodsGroupManageSealCount.setText("销量：" + goodsList.get(position).getGoods_sales_num());
        holder.tvGoodsGroupManageAddTime.setText(goodsList.get(position).getGoods_add_time());
        new ImageLoaderHelper(context).loadImage(goodsList.get(position).getGoods_url(), holder.imvGoodsGroupManageItem);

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

        // A new listener is set on each call, because setOnClickListener replaces the one a
        // recycled row still holds for an older position. notifyDataSetChanged redraws the rows so
        // the checkbox follows the flipped value.
        holder.llGoodsGroupManageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCheckedMap.get(position)){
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

        // The callback receives the map object itself each time a row is drawn, not a copy.
        onItemCheckedCallBack.getCheckedMap(isCheckedMap);
        holder.cbGoodsGroupManageItem.setChecked(getIsCheckedMap().get(position));
        return convertView;
    }

    public interface OnItemCheckedCallBack {
        void getCheckedMap(HashMap<Integer, Boolean> checkedMap);
    }

    /**
     * Holds one row's views, found once by Butter Knife in the constructor.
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
