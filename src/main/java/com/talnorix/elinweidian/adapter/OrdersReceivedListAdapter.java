/*
 * Backs a ListView of received orders, drawing each row from the order list held inside an
 * OrdersCompleted response. getView inflates or reuses a row, keeps its views in a
 * ButterKnife-bound ViewHolder, fills in number, time, totals and comment state, and nests a goods
 * ListView sized to its children. Button clicks go through MyReceivedCliclListener objects that
 * store only the row position and read the shared ordersCompleted when clicked. The response
 * therefore has to stay consistent with the rows already on screen.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.OrdersCompleted;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.Utility;

import java.util.List;

public class OrdersReceivedListAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, show toasts, start the order detail screen and place calls.
     */
    private Context mContext;
    /**
     * Single source for the count, the items, each row's text and the click handlers.
     */
    private OrdersCompleted ordersCompleted;


    public OrdersReceivedListAdapter(Context mContext, OrdersCompleted ordersCompleted) {
        this.mContext = mContext;
        this.ordersCompleted = ordersCompleted;
    }

    /**
     * Leaves both fields null, so getCount reports zero rows.
     */
    public OrdersReceivedListAdapter() { }


    @Override
    public int getCount() {
        // A null response counts as empty, but a non-null one must carry non-null data and a
        // non-null order list.
        return ordersCompleted == null ? 0 : ordersCompleted.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null guard, so this must only be called with positions below getCount.
        return ordersCompleted.getData().getOrderInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because orders have no stable numeric id here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as a tag, which avoids binding again.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_manage_received_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.tvOrderManageReceivedOrderNum.setText("订单编号:"+ordersCompleted.getData().getOrderInfo().get(position).getOrder_number());
        viewHolder.tvOrderManageReceivedOrderItemTime.setText("下单时间:"+ordersCompleted.getData().getOrderInfo().get(position).getOrder_time());
        // Calling "1".equals means a null isComment falls into the uncommented branch.
        if ("1".equals(ordersCompleted.getData().getOrderInfo().get(position).getIsComment())){
            viewHolder.tvReceivedOrderCommentStatus.setText("已评价");
            viewHolder.llReceivedOrderDelete.setVisibility(View.VISIBLE);
            viewHolder.llReceivedOrderComment.setVisibility(View.VISIBLE);
            // Delete and comment buttons are shown, and given listeners for this position, only
            // when isComment is "1"; otherwise both are hidden.
            viewHolder.llReceivedOrderDelete.setOnClickListener(new MyReceivedCliclListener(position));
            viewHolder.llReceivedOrderComment.setOnClickListener(new MyReceivedCliclListener(position));
        }else {
            viewHolder.tvReceivedOrderCommentStatus.setText("待评价");
            viewHolder.llReceivedOrderDelete.setVisibility(View.GONE);
            viewHolder.llReceivedOrderComment.setVisibility(View.GONE);
        }
        // Every row gets a contact listener regardless of comment state.
        viewHolder.llReceivedOrderContact.setOnClickListener(new MyReceivedCliclListener(position));

        // For example, goods_num 3 renders as "共3件；  ".
        viewHolder.tvReceivedOrderGoodsCount.setText("共"+ordersCompleted.getData().getOrderInfo().get(position).getGoods_num()+"件；  ");
        viewHolder.tvReceivedOrderOrderPrice.setText("合计￥"+ordersCompleted.getData().getOrderInfo().get(position).getAmount());
        viewHolder.tvReceivedOrderShippingPrice.setText("(含配送费¥"+ordersCompleted.getData().getOrderInfo().get(position).getTransport_money()+")");
        List<OrdersCompleted.DataBean.OrderInfoBean.GoodsListBean> goodsListBeans = ordersCompleted.getData().getOrderInfo().get(position).getGoodsList();
        // The goods adapter is replaced only when the order has a goods list.
        if (goodsListBeans != null){
            viewHolder.lvReceivedOrderItemGoods.setAdapter(new OrderReceivedGoodsListAdapter(mContext,goodsListBeans));
        }
        // Clicking any goods row opens the details of the order this row belongs to
        viewHolder.lvReceivedOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int goodsPosition, long id) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // The tapped goods index is ignored; the captured row position selects the order
                // whose order_id is passed on.
                intent.putExtra("order_id", ordersCompleted.getData().getOrderInfo().get(position).getOrder_id());
                mContext.startActivity(intent);
            }
        });

        // Only order_type 2 shows the type label.
        if (ordersCompleted.getData().getOrderInfo().get(position).getOrder_type() == 2) {
            viewHolder.tvOrderItemTypeReceived.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvOrderItemTypeReceived.setVisibility(View.GONE);
        }
        // This runs after the goods adapter is set above, so the sizing sees this row's goods.
        Utility.setListViewHeightBasedOnChildren(viewHolder.lvReceivedOrderItemGoods);

        return convertView;
    }

    /**
     * The fields are package-private because the binder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_manage_received_order_num)
        TextView tvOrderManageReceivedOrderNum;
        @Bind(R.id.tv_order_manage_received_order_item_time)
        TextView tvOrderManageReceivedOrderItemTime;
        @Bind(R.id.lv_received_order_item_goods)
        ListView lvReceivedOrderItemGoods;
        @Bind(R.id.tv_received_order_goods_count)
        TextView tvReceivedOrderGoodsCount;
        @Bind(R.id.tv_received_order_order_price)
        TextView tvReceivedOrderOrderPrice;
        @Bind(R.id.tv_received_order_shipping_price)
        TextView tvReceivedOrderShippingPrice;
        @Bind(R.id.tv_received_order_comment_status)
        TextView tvReceivedOrderCommentStatus;
        @Bind(R.id.ll_received_order_contact)
        LinearLayout llReceivedOrderContact;
        @Bind(R.id.ll_received_order_delete)
        LinearLayout llReceivedOrderDelete;
        @Bind(R.id.tv_received_order_comment)
        TextView tvReceivedOrderComment;
        @Bind(R.id.ll_received_order_comment)
        LinearLayout llReceivedOrderComment;
        @Bind(R.id.tv_order_item_type_received)
        TextView tvOrderItemTypeReceived;

        /**
         * Fills all annotated fields from the given row view; it must run before any field is
         * used.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }



    }

    /**
     * One listener class serves the contact, delete and comment buttons and tells them apart by
     * view id.
     */
    class MyReceivedCliclListener implements View.OnClickListener {
        /**
         * The position is fixed when getView creates the listener and is resolved against
         * ordersCompleted at click time.
         */
        private int position;

        public MyReceivedCliclListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Ids other than the three listed fall through and do nothing.
            switch (v.getId()){
                case R.id.ll_received_order_contact:
                    // Uses the buyer phone of the order at the stored position.
                    MobilePhoneUtils.makeCall(ordersCompleted.getData().getOrderInfo().get(position).getBuyer_phone(),mContext);
                    break;
                case R.id.ll_received_order_delete:
                    // Delete and comment currently only show a short toast.
                    Toast.makeText(mContext,"删除订单",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ll_received_order_comment:
                    Toast.makeText(mContext,"评价",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
