/*
 * Fills a list of goods lines for one order from a list of GoodsListBean. Each line shows the
 * goods name, the count, an optional spec, the price and the image. A non-empty discount price
 * becomes the main price and the regular price is shown struck through beside it; otherwise only
 * the regular price shows. Rows are reused through a tag-held ViewHolder.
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
import com.talnorix.elinweidian.model.StockingOrders;

import java.util.List;

/**
 *  订单商品列表的适配器
 */
public class OrderStockingGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null. getCount then returns 0, so getItem and getView are never asked for a row.
     */
    private List<StockingOrders.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private int position;

    public OrderStockingGoodsListAdapter(Context context, List<StockingOrders.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
        this.mContext = context;
        this.goodsList = goodsList;
    }


    @Override
    public int getCount() {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        holder.tvOrderGoodsName.setText(goodsList.get(i).getGoods_name());
        // Shows the count with an x prefix, so a goods_count of 2 reads x2.
        holder.tvOrderGoodsCount.setText("x" + goodsList.get(i).getGoods_count());
        // A null or empty goods_type gets empty text rather than a bare 规格: label. Setting it on
        // both branches clears any text left by a recycled row.
        if (goodsList.get(i).getGoods_type() != null && !goodsList.get(i).getGoods_type().isEmpty()) {
            holder.tvOrderGoodsItemType.setText("规格:" + goodsList.get(i).getGoods_type());
        } else {
            holder.tvOrderGoodsItemType.setText("");
        }
        // For example, discount_price 9.9 with goods_price 12 shows ￥9.9 with a struck-through
        // ¥12. An empty discount instead shows ¥12 and hides the old-price view.
        if (goodsList.get(i).getDiscount_price() != null && !goodsList.get(i).getDiscount_price().isEmpty()) {
            holder.tvOrderGoodsPrice.setText("￥" + goodsList.get(i).getDiscount_price());
            holder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags.
            holder.tvOrderOldGoodsPrice.getPaint().setFlags(holder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOrderOldGoodsPrice.setText("¥" + goodsList.get(i).getGoods_price());
        } else {
            holder.tvOrderGoodsPrice.setText("¥" + goodsList.get(i).getGoods_price());
            // The strike-through flag stays on the paint, but the view is hidden in this branch.
            holder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }
        // A new ImageLoaderHelper is created for each bind and loads goods_img into the row's
        // image view.
        ImageLoaderHelper imageLoaderHelper = new ImageLoaderHelper(mContext);
        imageLoaderHelper.loadImage(goodsList.get(i).getGoods_img(), holder.imvOrdersStatusGoodsImg);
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

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
