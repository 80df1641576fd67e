/*
 * Feeds a ListView with one row per goods item of an order waiting to be shipped, reusing rows
 * through a ViewHolder stored in each row's tag. getView writes name, count, optional spec text
 * and price from the item at that position and hands the item's image value to an
 * ImageLoaderHelper for the row's rounded image. A discount price, when present, becomes the shown
 * price and the regular price is displayed struck through; without one only the regular price
 * shows. A null list yields zero rows.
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
import com.talnorix.elinweidian.model.OrdersWaitSend;

import java.util.List;

public class OrderWaitSendGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference; null is accepted and counted as an empty list.
     */
    private List<OrdersWaitSend.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private int position;

    public OrderWaitSendGoodsListAdapter(Context context, List<OrdersWaitSend.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.mContext = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // The null check lives only here; getItem and getView index the list directly, which the
        // ListView does only for positions below this count.
        return goodsList == null ? 0 : goodsList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with a null parent, so the root's layout attributes are not resolved
            // against the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());
        viewHolder.tvOrderGoodsCount.setText("x" + goodsList.get(position).getGoods_count());
        // A null or empty spec sets an empty string so a recycled row does not keep the previous
        // item's spec.
        if (goodsList.get(position).getGoods_type() != null && !goodsList.get(position).getGoods_type().isEmpty()) {
            viewHolder.tvOrderGoodsItemType.setText("规格:" + goodsList.get(position).getGoods_type());
        } else {
            viewHolder.tvOrderGoodsItemType.setText("");
        }
        // Example: discount 8.00 with price 10.00 shows 8.00 as the price and a struck-through
        // 10.00; with no discount the price reads 10.00 and the old-price view is gone.
        if (goodsList.get(position).getDiscount_price() != null && !goodsList.get(position).getDiscount_price().isEmpty()) {
            viewHolder.tvOrderGoodsPrice.setText("¥" + goodsList.get(position).getDiscount_price());
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags.
            viewHolder.tvOrderOldGoodsPrice.getPaint().setFlags(viewHolder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvOrderOldGoodsPrice.setText("¥" + goodsList.get(position).getGoods_price());
        } else {
            viewHolder.tvOrderGoodsPrice.setText("¥" + goodsList.get(position).getGoods_price());
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }
        // A new ImageLoaderHelper is created on every bind and given the holder's image view, so a
        // recycled row is pointed at its current item's image.
        new ImageLoaderHelper(mContext).loadImage(goodsList.get(position).getGoods_img()
                , viewHolder.imvOrdersStatusGoodsImg);
        return view;
    }

    /**
     * Package-private fields let the ViewBinder in this package assign them when the constructor
     * calls ButterKnife.bind.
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
