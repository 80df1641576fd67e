/*
 * Fills an Android list with the goods of an order, one row per entry. getView reuses a recycled
 * row when one is offered, or else inflates order_goods_item and stores a new ViewHolder as the
 * row's tag. It then writes the name, the current and old price, the count and the image from the
 * entry at that position. It inflates the same row layout as the other goods adapters but binds
 * and writes only five of its views.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.OrderInfo;

import java.util.List;

public class OrderInfoGoodsListAdapter extends BaseAdapter {

    private List<OrderInfo.DataBean.OrderInfoBean.GoodsListBean>  goodsList;
    private Context mContext;
    private int position;

    /**
     * Stores the caller's list directly and reads entries on every getView call, so later changes
     * show after the list view refreshes.
     */
    public OrderInfoGoodsListAdapter(Context mContext ,List<OrderInfo.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
        this.mContext=mContext;
    }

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
        // Row ids equal positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and bound once. A recycled row brings back the holder stored in
        // its tag here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());

        // A non-empty, non-null discount, such as 8.50 against a price of 10.00, gives ￥8.50 as
        // the price and ￥10.00 struck through and visible. "".equals(null) is false, so the null
        // check is what rejects null. Otherwise only ￥10.00 is shown and the old-price view is
        // GONE.
        if (!"".equals(goodsList.get(position).getDiscount_price())&&goodsList.get(position).getDiscount_price()!=null){
            holder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            holder.tvOrderGoodsPrice.setText("￥"+goodsList.get(position).getDiscount_price());
            holder.tvOrderOldGoodsPrice.setText("￥"+goodsList.get(position).getGoods_price());
            holder.tvOrderOldGoodsPrice.getPaint().setFlags(holder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
            holder.tvOrderGoodsPrice.setText("￥"+goodsList.get(position).getGoods_price());
        }

        // The count is prefixed with x, so a count of 2 shows as x2.
        holder.tvOrderGoodsCount.setText("x"+goodsList.get(position).getGoods_count());
        new ImageLoaderHelper(mContext).loadImage(goodsList.get(position).getGoods_img(),holder.imvOrdersStatusGoodsImg);
        return convertView;
    }

    /**
     * Caches the row's views for reuse. Its package-private fields are assigned by the matching
     * ViewBinder when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.imv_orders_status_goods_img)
        RoundCornerImageView imvOrdersStatusGoodsImg;
        @Bind(R.id.tv_order_goods_name)
        TextView tvOrderGoodsName;
        @Bind(R.id.tv_order_old_goods_price)
        TextView tvOrderOldGoodsPrice;
        @Bind(R.id.tv_order_goods_price)
        TextView tvOrderGoodsPrice;
        @Bind(R.id.tv_order_goods_count)
        TextView tvOrderGoodsCount;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
