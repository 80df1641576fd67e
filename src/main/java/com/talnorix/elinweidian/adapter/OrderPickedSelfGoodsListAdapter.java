/*
 * Shows the goods of an order in an Android list view, one row for each entry of the supplied
 * list. getView inflates order_goods_item only when it gets no recycled row and parks a ViewHolder
 * in the row's tag. On every call it rewrites the name, count, optional type label, the current
 * and old price, and the image from the entry at that position. Each branch sets or clears the
 * views it touches, so a reused row keeps nothing from its earlier entry.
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
import com.talnorix.elinweidian.model.PickedSelfOrders;

import java.util.List;

public class OrderPickedSelfGoodsListAdapter extends BaseAdapter {

    private List<PickedSelfOrders.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private Context mContext;
    private int position;

    /**
     * The list is held by reference, not copied, and may be null, in which case getCount returns
     * zero.
     */
    public OrderPickedSelfGoodsListAdapter(Context context, List<PickedSelfOrders.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.mContext = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row needs inflating and binding. A recycled row already holds its holder in
        // the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());
        holder.tvOrderGoodsCount.setText("x" + goodsList.get(position).getGoods_count());

        // A null type passes the first test because "".equals(null) is false, and the null check
        // then rejects it. An empty or null type blanks the label instead of leaving the previous
        // entry's text on a reused row.
        if (!"".equals(goodsList.get(position).getGoods_type())&&goodsList.get(position).getGoods_type() != null){
            holder.tvOrderGoodsItemType.setText("规格:" + goodsList.get(position).getGoods_type());
        } else {
            holder.tvOrderGoodsItemType.setText("");
        }

        // With a discount, for example 5.00 against a price of 7.50, the price reads ￥5.00 and the
        // old price ¥7.50 appears struck through. Without one the price reads ¥7.50 and the
        // old-price view is GONE. The strike flag is OR-ed in, so the existing paint flags stay
        // set.
        if (!"".equals(goodsList.get(position).getDiscount_price())&&goodsList.get(position).getDiscount_price()!=null){
            holder.tvOrderGoodsPrice.setText("￥" + goodsList.get(position).getDiscount_price());
            holder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            holder.tvOrderOldGoodsPrice.getPaint().setFlags(holder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOrderOldGoodsPrice.setText("¥"+goodsList.get(position).getGoods_price());
        }else {
            holder.tvOrderGoodsPrice.setText("¥" + goodsList.get(position).getGoods_price());
            holder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }

        // ImageLoaderHelper loads the entry's goods_img value into the rounded image view, with a
        // new helper created on each call.
        new ImageLoaderHelper(mContext).loadImage(goodsList.get(position).getGoods_img(), holder.imvOrdersStatusGoodsImg);
        return convertView;
    }

    /**
     * Caches the row's views between getView calls. The package-private fields are filled by the
     * matching ViewBinder through ButterKnife.bind.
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
        @Bind(R.id.tv_order_goods_item_type)
        TextView tvOrderGoodsItemType;
        @Bind(R.id.tv_order_goods_count)
        TextView tvOrderGoodsCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
