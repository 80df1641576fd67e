/*
 * Lists the goods in a canceled order, one row per item. Each row shows an image, name, count and
 * spec, plus either a plain price or a discount price beside a struck-through original. The goods
 * list is taken in the constructor and never replaced here, so getCount, getItem and getView all
 * read the same reference. getView reuses a passed-in row by reading its holder from the tag and
 * fills it from the item at that position.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.talnorix.elinweidian.model.OrderCanceld;

import java.util.List;

public class OrderCanceledGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderCanceld.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private  int position;

    public OrderCanceledGoodsListAdapter(Context mContext, List<OrderCanceld.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.mContext = mContext;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list asks getItem and getView for no position.
        return goodsList == null ? 0 : goodsList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated without a parent and gets its holder as its tag. A recycled row
        // reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置界面
        viewHolder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());
        // The count is shown with an x prefix, so a count of 3 reads "x3".
        viewHolder.tvOrderGoodsCount.setText("x"+goodsList.get(position).getGoods_count());
        // The spec label is set only when goods_type is non-empty. Otherwise it is cleared.
        if (!TextUtils.isEmpty(goodsList.get(position).getGoods_type())){
            viewHolder.tvOrderGoodsItemType.setText("规格:"+goodsList.get(position).getGoods_type());
        } else {
            viewHolder.tvOrderGoodsItemType.setText("");
        }
        // A non-empty discount_price decides the layout. Discount "8" with goods_price "10" shows
        // "￥8" as the price and a visible, struck-through "¥10". A null or empty discount shows
        // "¥10" as the price and hides the old-price view.
        if (!TextUtils.isEmpty(goodsList.get(position).getDiscount_price())){
            viewHolder.tvOrderGoodsPrice.setText("￥" + goodsList.get(position).getDiscount_price());
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags. The paint belongs to the
            // view, so the flag stays on a recycled row.
            viewHolder.tvOrderOldGoodsPrice.getPaint().setFlags(viewHolder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvOrderOldGoodsPrice.setText("¥" +goodsList.get(position).getGoods_price());
        }else {
            viewHolder.tvOrderGoodsPrice.setText("¥" +goodsList.get(position).getGoods_price());
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }
        // A new ImageLoaderHelper is created on each call and given this row's goods_img.
        new ImageLoaderHelper(mContext).loadImage(goodsList.get(position).getGoods_img(),viewHolder.imvOrdersStatusGoodsImg);
        return convertView;
    }

    /**
     * Holds the row's six views, which ButterKnife.bind in the constructor fills through the
     * matching $$ViewBinder class.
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
