/*
 * Fills a list of top-level goods categories, one row per entry showing the name and count, and
 * marks the row whose position equals FragmentGoodsOutSeal.mPosition. Drawing that selected row
 * also calls the click listener with its category id. The listener therefore hears the selection
 * each time that row is drawn, not only on taps.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.fragment.FragmentGoodsOutSeal;
import com.talnorix.elinweidian.model.GoodsSortNew;

import java.util.List;

/**
 *
 * 功能描述：商品管理已下架的一级分类适配器
 *
 */

public class GoodsSortOutSaleListAdapter extends BaseAdapter {
    Context mContext;
    List<GoodsSortNew.DataBean.GoodsCateArrBean> goodsCateArrBean;
    GoodsSortOutSaleListItemClickListener goodsSortOutSaleListItemClickListener;
    public static int mPosition;// 全局变量，记录最近一次绘制的条目位置

    public GoodsSortOutSaleListAdapter(Context mContext,
                                       List<GoodsSortNew.DataBean.GoodsCateArrBean> goodsCateArrBean,
                                       GoodsSortOutSaleListItemClickListener goodsSortOutSaleListItemClickListener) {
        this.mContext = mContext;
        this.goodsCateArrBean = goodsCateArrBean;
        this.goodsSortOutSaleListItemClickListener = goodsSortOutSaleListItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return goodsCateArrBean == null ? 0 : goodsCateArrBean.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsCateArrBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Overwritten on every getView call, so after a pass it holds whichever row was drawn
        // last, not the selected one.
        mPosition = position;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_sort_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //判断焦点改变背景样式
        if (position == FragmentGoodsOutSeal.mPosition) {
            convertView.setBackgroundResource(R.drawable.tongcheng_all_bg01);
            viewHolder.lineCategory.setBackgroundResource(R.color.colorPrimary);
            viewHolder.lineCategory.setVisibility(View.VISIBLE);
            Log.e("第" + position + "被点击-->", "FragmentGoodsOnSeal.mPosition-->" + FragmentGoodsOutSeal.mPosition);
            if (position==0){
                goodsSortOutSaleListItemClickListener.getGoodsSortListCateId(1);//左方点击的第一个为全部，所以统一取通用的cate_id为1
            } else {
                //调用回调函数，把所选分类的cate_id传过去
                goodsSortOutSaleListItemClickListener.getGoodsSortListCateId(goodsCateArrBean.get(position).getCate_id());
            }
        }else {
            // Unselected rows get a light gray background and a hidden marker. Each branch resets
            // both properties, since a recycled convertView may still carry the selected styling.
            convertView.setBackgroundColor(Color.parseColor("#f1f1f1"));
            viewHolder.lineCategory.setVisibility(View.GONE);
        }

        // Shows the name and, on the next line, the count in full-width parentheses; a category
        // named A with count 5 shows as A, a newline, then （5）.
        viewHolder.tvGoodsSortNewName.setText(goodsCateArrBean.get(position).getCate_name()+"\n"+"（"+goodsCateArrBean.get(position).getCount()+"）");
        return convertView;
    }
    /**
     * 点击回调接口
     */
    public interface GoodsSortOutSaleListItemClickListener {
        /**
         * Receives the cate_id of the selected row: 1 for position 0, otherwise that entry's own
         * cate_id.
         */
        void getGoodsSortListCateId(int cateId);

    }

    static class ViewHolder {
        @Bind(R.id.line_category)
        View lineCategory;
        @Bind(R.id.tv_goods_sort_new_name)
        TextView tvGoodsSortNewName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
