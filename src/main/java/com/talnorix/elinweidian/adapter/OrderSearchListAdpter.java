/*
 * Lists orders from a search result, one row per entry in orderSearch.getData().getOrderInfo().
 * Each row shows a status label, order number, order time, goods count, total and shipping fee. It
 * also holds a nested ListView, which gets a new OrderSearchGoodsListAdapter for that order's
 * goods. Rows are recycled through a ViewHolder in the tag, and every field is rewritten on each
 * getView call. Tapping any goods line inside a row starts OrderInfoActivity with that row's order
 * id.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.OrderSearch;
import com.talnorix.elinweidian.utils.Utility;

public class OrderSearchListAdpter extends BaseAdapter {
    private OrderSearch orderSearch;
    private Context mContext;
    private int order_status;
    private View ll_sending_footer,ll_received_footer,ll_canceled_footer,ll_wait_send_footer;

    /**
     * The OrderSearch is kept by reference, and the count and every row are read from it on each
     * call.
     */
    public OrderSearchListAdpter(OrderSearch orderSearch, Context mContext) {
        this.orderSearch = orderSearch;
        this.mContext = mContext;
    }
    /**
     * Leaves orderSearch and mContext null, while getCount, getItem and getView all read
     * orderSearch.
     */
    public OrderSearchListAdpter() {

    }

    @Override
    public int getCount() {
        // Each call walks getData().getOrderInfo(); both must be non-null for the list to have a
        // size.
        return orderSearch.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int i) {
        return orderSearch.getData().getOrderInfo().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.search_order_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) view.getTag());
        }
        //订单状态
        switch (Integer.parseInt(orderSearch.getData().getOrderInfo().get(i).getStatus())){
            // The status string is parsed first, so a null or non-numeric status throws
            // NumberFormatException. The values 1 to 4 map to awaiting shipment, shipped,
            // delivered and cancelled.
            case 1://待发货
                viewHolder.tvOrderSearchStatus.setText("待发货");
                break;
            case 2://已发货
                viewHolder.tvOrderSearchStatus.setText("已发货");
                break;
            case 3://已送达
                viewHolder.tvOrderSearchStatus.setText("已送达");
                break;
            case 4://已取消
                viewHolder.tvOrderSearchStatus.setText("已取消");
                break;
            // Any other number gets an empty label, so a recycled row does not keep a stale
            // status.
            default:
                viewHolder.tvOrderSearchStatus.setText("");
                break;
        }
        //订单编号
        viewHolder.tvOrderSearchItemOrderNum.setText("订单编号:"+orderSearch.getData().getOrderInfo().get(i).getOrder_number());
        //下单时间
        viewHolder.tvOrderSearchItemTime.setText("下单时间:"+orderSearch.getData().getOrderInfo().get(i).getOrder_time());
        //商品条列表
        viewHolder.lvOrderSearchItemGoods.setAdapter(new OrderSearchGoodsListAdapter(mContext, orderSearch.getData().getOrderInfo().get(i).getGoodsList()));
        // The nested list's adapter is set first, so Utility.setListViewHeightBasedOnChildren
        // works on the current order's goods rather than those of a recycled row.
        Utility.setListViewHeightBasedOnChildren(viewHolder.lvOrderSearchItemGoods);

        //商品种类总数 共件
        viewHolder.tvOrderSearchItemGoodsCount.setText("共"+orderSearch.getData().getOrderInfo().get(i).getGoods_num()+"件； ");
        //总价格
        viewHolder.tvOrderSearchItemOrderPrice.setText("合计￥"+orderSearch.getData().getOrderInfo().get(i).getAmount());
        //运费
        viewHolder.tvOrderSearchItemShippingPrice.setText("（含运费"+orderSearch.getData().getOrderInfo().get(i).getTransport_money()+"元）");
        // A new listener replaces the previous one on every bind. It captures the final row index
        // i, so tapping any goods line opens the order of this row, whichever goods line was
        // tapped.
        viewHolder.lvOrderSearchItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,OrderInfoActivity.class);
                // The order id is sent under the extra key order_id.
                intent.putExtra("order_id",orderSearch.getData().getOrderInfo().get(i).getOrder_id());
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Caches the row's views, including the nested goods ListView, so recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_search_item_order_num)
        TextView tvOrderSearchItemOrderNum;
        @Bind(R.id.tv_order_search_status)
        TextView tvOrderSearchStatus;
        @Bind(R.id.tv_order_search_item_time)
        TextView tvOrderSearchItemTime;
        @Bind(R.id.lv_order_search_item_goods)
        ListView lvOrderSearchItemGoods;
        @Bind(R.id.tv_order_search_item_goods_count)
        TextView tvOrderSearchItemGoodsCount;
        @Bind(R.id.tv_order_search_item_order_price)
        TextView tvOrderSearchItemOrderPrice;
        @Bind(R.id.tv_order_search_item_shipping_price)
        TextView tvOrderSearchItemShippingPrice;

        /**
         * Binding here fills all seven fields before getView stores the holder as the view's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
