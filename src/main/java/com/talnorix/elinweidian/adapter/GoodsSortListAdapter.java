/*
 * Lists goods categories as single-choice rows, each with a shortened name, an item count and a
 * RadioButton. The selection lives in the states map, keyed by position, rather than in the
 * recycled views. getView applies the initial selection from cateId at most once, guarded by flag,
 * and then draws each button from states. Clicking a row clears all states, marks that position,
 * reports its name and cate_id to PopuConfirmCallBack and redraws the list.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.GoodsSort;

import java.util.HashMap;

public class GoodsSortListAdapter extends BaseAdapter {

    Context mContext;
    GoodsSort sort;
    PopuConfirmCallBack popuConfirmCallBack;
    String cateId;

    public GoodsSortListAdapter(GoodsSort sort, Context mContext, PopuConfirmCallBack popuConfirmCallBack) {
        this.sort = sort;
        this.mContext = mContext;
        this.popuConfirmCallBack = popuConfirmCallBack;
    }

    public GoodsSortListAdapter(GoodsSort sort, Context mContext, PopuConfirmCallBack popuConfirmCallBack,String cateId) {
        this.sort = sort;
        this.mContext = mContext;
        this.popuConfirmCallBack = popuConfirmCallBack;
        this.cateId = cateId;
    }

    @Override
    public int getCount() {
        // Only a null data object counts as empty; sort itself must be non-null.
        return sort.getData() == null ? 0 : sort.getData().getGoodsCateArr().size();
    }

    @Override
    public Object getItem(int position) {
        return sort.getData().getGoodsCateArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 判断convertView
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_sort_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Names longer than 10 characters are cut: a 12-character name keeps characters 0 to 9 and
        // gets "...." appended.
        if (sort.getData().getGoodsCateArr().get(position).getCate_name().length() > 10) {
            holder.tvGoodsSortItemName.setText(sort.getData().getGoodsCateArr().get(position).getCate_name().substring(0, 10) + "....");
        } else {
            holder.tvGoodsSortItemName.setText(sort.getData().getGoodsCateArr().get(position).getCate_name());
        }
        holder.tvGoodsSortGoodsCount.setText("共" + sort.getData().getGoodsCateArr().get(position).getCount() + "件产品");
        // The button is for display only; clicks are handled on the row layout below.
        holder.cbGoodsSortItem.setClickable(false);

        // Preselects the row whose cate_id equals the constructor's cateId. flag turns false on
        // the first match or on any click, so the preselection is applied at most once and never
        // again after the user chooses.
        if (cateId != null && cateId.equals(sort.getData().getGoodsCateArr().get(position).getCate_id())&&flag){
            holder.cbGoodsSortItem.setChecked(true);
            states.put(position, holder.cbGoodsSortItem.isChecked());
            Log.e("放置", position + "");
            flag = false;
        }
        final ViewHolder clickHolder = holder;
        clickHolder.llGoodsSortItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                // This clears only positions already in states. getView records every position it
                // binds, so this covers every row shown so far.
                for (Integer key : states.keySet()) {
                    states.put(key, false);
                    Log.e("key", key + "");
                }
                clickHolder.cbGoodsSortItem.setChecked(true);
                states.put(position, clickHolder.cbGoodsSortItem.isChecked());


                // setChecked(true) has just run, so the callback fires on every click.
                if (clickHolder.cbGoodsSortItem.isChecked()) {
                    popuConfirmCallBack.getSortInfoText(sort.getData().getGoodsCateArr().get(position).getCate_name(),
                            sort.getData().getGoodsCateArr().get(position).getCate_id());
                }


                notifyDataSetChanged();
                Log.e("点击了", position + "");
            }
        });

        // 根据states来设置RadioButton的选中状况
        boolean res = false;
        // Positions not yet recorded are stored as false, so a later click can clear them.
        if (states.get(position) != null && states.get(position) == true) {
            res = true;
            Log.e("daa", "" + position);
        } else {
            res = false;
            states.put(position, false);
            Log.e("eee", "" + position);


        }
        holder.cbGoodsSortItem.setChecked(res);
        return convertView;
    }

    /**
     * Selection for each position, shared by getView and the click handlers. It is public, so code
     * outside the adapter can read or change it.
     */
    public HashMap<Integer, Boolean> states = new HashMap<>();
    /**
     * Stays true until the cateId preselection has been applied or a row has been clicked.
     */
    boolean flag = true;


    static class ViewHolder {
        @Bind(R.id.cb_goods_sort_item)
        RadioButton cbGoodsSortItem;
        @Bind(R.id.tv_goods_sort_item_name)
        TextView tvGoodsSortItemName;
        @Bind(R.id.tv_goods_sort_goods_count)
        TextView tvGoodsSortGoodsCount;
        @Bind(R.id.ll_goods_sort_item)
        LinearLayout llGoodsSortItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the name and cate_id of the row the user picked.
     */
    public interface PopuConfirmCallBack{
        void getSortInfoText (String sortInfo,String cateId);
    }
}
