/*
 * Supplies a ListView with one row per goods item of a received order, showing its name, count,
 * spec, price and image. The list given to the constructor is kept by reference, so the count, the
 * items and the row content follow any later changes the caller makes to that list. getView
 * inflates order_goods_item only when no recycled row is offered and keeps a ViewHolder in the
 * view's tag. It then refills the visible fields on each call, so a reused row does not show
 * values from the item it held before.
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
import com.talnorix.elinweidian.model.OrdersCompleted;

import java.util.List;

public class OrderReceivedGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrdersCompleted.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private int position;

    public OrderReceivedGoodsListAdapter(Context mContext, List<OrdersCompleted.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.mContext=mContext;
        this.goodsList=goodsList;

    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item,null);
            viewHolder = new ViewHolder(view);
            // The tag is how the else branch gets the holder back when ListView hands in a
            // recycled row.
            view.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) view.getTag());
        }
        viewHolder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());//商品名
        // The count is prefixed with x, so a count of 3 shows as x3.
        viewHolder.tvOrderGoodsCount.setText("x"+goodsList.get(position).getGoods_count());//商品数目
        // equals is called on the literal, so a null goods type does not throw. Null and empty
        // both fall to the else branch; otherwise 规格: is prepended, so red becomes 规格:red.
        if (!"".equals(goodsList.get(position).getGoods_type())&&goodsList.get(position).getGoods_type() != null) {
            viewHolder.tvOrderGoodsItemType.setText("规格:"+goodsList.get(position).getGoods_type());//商品下种类
        } else {
            // The spec must be cleared because the row may be recycled from an item that had one.
            viewHolder.tvOrderGoodsItemType.setText("");
        }
        // With a non-empty discount price, that price becomes the main price and the original
        // price is shown struck through. With none, only the original price shows and the
        // old-price view is set to GONE so it takes no space.
        if (!"".equals(goodsList.get(position).getDiscount_price()) &&goodsList.get(position).getDiscount_price() != null) {
            viewHolder.tvOrderGoodsPrice.setText("￥"+goodsList.get(position).getDiscount_price());//商品打折价格
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            // The strike-through flag is ORed into the paint's current flags so the other flags
            // are kept. It is set and never removed, and on rows without a discount the view is
            // hidden anyway.
            viewHolder.tvOrderOldGoodsPrice.getPaint().setFlags(viewHolder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            viewHolder.tvOrderOldGoodsPrice.setText("¥"+goodsList.get(position).getGoods_price());//商品原始价格

        } else {
            viewHolder.tvOrderGoodsPrice.setText("¥"+goodsList.get(position).getGoods_price());//无打折

            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }
        // A new ImageLoaderHelper is built on each getView call and given the goods image source
        // and the holder's image view.
        ImageLoaderHelper imageLoaderHelper = new ImageLoaderHelper(mContext);
        imageLoaderHelper.loadImage(goodsList.get(position).getGoods_img(),viewHolder.imvOrdersStatusGoodsImg);//图片
        return view;
    }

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
            // Binding in the constructor means each holder is filled before getView stores it in
            // the tag.
            ButterKnife.bind(this, view);
        }
    }
}
