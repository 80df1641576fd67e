/*
 * Supplies the nested goods ListView of each search-result order row with one line per goods item:
 * name, price, count and image. It shares the order_goods_item layout, and therefore the holder
 * field set, with the received-goods adapter, but it never writes the spec text view. The list
 * from the constructor is read by reference on every call. Rows are recycled through a ViewHolder
 * kept in the view's tag.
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
import com.talnorix.elinweidian.model.OrderSearch;

import java.util.List;

public class OrderSearchGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderSearch.DataBean.OrderInfoBean.GoodsListBean> goodsList;
    private int position;

    public OrderSearchGoodsListAdapter(Context mContext, List<OrderSearch.DataBean.OrderInfoBean.GoodsListBean> goodsList) {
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
            // Inflation happens only for a new row; recycled rows skip straight to refilling their
            // views.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_goods_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = ((OrderSearchGoodsListAdapter.ViewHolder) view.getTag());
        }
        viewHolder.tvOrderGoodsName.setText(goodsList.get(position).getGoods_name());//商品名
        // The literal-first equals avoids a null pointer. A null or empty discount price both
        // count as no discount.
        if (!"".equals(goodsList.get(position).getDiscount_price()) &&goodsList.get(position).getDiscount_price() != null) {
            viewHolder.tvOrderGoodsPrice.setText("￥"+goodsList.get(position).getDiscount_price());//商品打折价格
            // The old-price view is made visible again here because an earlier item without a
            // discount may have left this recycled row GONE.
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.VISIBLE);
            // ORing keeps the paint's other flags. The strike stays set on a reused row, but it is
            // only visible while the old price is shown.
            viewHolder.tvOrderOldGoodsPrice.getPaint().setFlags(viewHolder.tvOrderOldGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            viewHolder.tvOrderOldGoodsPrice.setText("¥"+goodsList.get(position).getGoods_price());//商品原始价格

        } else {
            viewHolder.tvOrderGoodsPrice.setText("¥"+goodsList.get(position).getGoods_price());//无打折

            // GONE rather than INVISIBLE, so the undiscounted price row collapses the space of the
            // original price.
            viewHolder.tvOrderOldGoodsPrice.setVisibility(View.GONE);
        }
        // Shown as x followed by the count, for example x2.
        viewHolder.tvOrderGoodsCount.setText("x"+goodsList.get(position).getGoods_count());//商品数目
        ImageLoaderHelper imageLoaderHelper = new ImageLoaderHelper(mContext);
        // Each call creates its own ImageLoaderHelper and asks it to load this item's image into
        // the rounded image view.
        imageLoaderHelper.loadImage(goodsList.get(position).getGoods_img(),viewHolder.imvOrdersStatusGoodsImg);//图片
        return view;
    }

    /**
     * Holds the six views of one goods row. The field types must match what the binder casts each
     * id to.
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
