/*
 * Shows the orders waiting to be shipped from an OrdersWaitSend model: each row has number, time,
 * item count, total, shipping fee, a type tag, a nested goods list and cancel and ship actions.
 * Cancel opens a reason dialog and then sends a cancel request; ship first sends an order-status
 * check. Both requests go through MyHttpClient with this adapter as callback, and onSuccess
 * branches on accessId to tell which request answered. The clicked row index is kept in the shared
 * field orderPosition, and onSuccess reads it when the response arrives, either to fill the
 * SendGoodsActivity intent or to remove the cancelled order.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.SendGoodsActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersWaitSend;
import com.talnorix.elinweidian.model.ParamsOrderStatusVerify;
import com.talnorix.elinweidian.model.Params_Order_Cancel;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单管理页面 待发货列表适配器
 */
public class OrdersWaitSendListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {

    /**
     * Used to inflate rows, build dialogs, show toasts and start activities.
     */
    private Context           mContext;
    /**
     * Source of every row; getCount treats a null model as zero rows.
     */
    private OrdersWaitSend    ordersWaitSend;

    /**
     * Rebuilt on each cancel request.
     */
    private Params_Order_Cancel   paramsOrderCancel;
    private MyHttpClient          httpClient;
    /**
     * Shown before each request and dismissed in both onSuccess and onFailure; it is made
     * non-cancellable in the constructor so the user waits for the reply.
     */
    private MyProgressDialog      progressDialog;

    /**
     * Reused for both the order-detail and the send-goods navigation.
     */
    private Intent                intent;
    /**
     * Row index of the last cancel or ship click; onSuccess uses it to pick the order, so it
     * refers to the most recent click.
     */
    private int                   orderPosition;

    /**
     * Reason sent with a cancel request; reset to the first option each time the dialog opens
     * because the dialog preselects index 0.
     */
    private String   cancelOrderStr = "没有货了";

    /**
     * Told true after the server confirms a cancellation.
     */
    private OnWaitSendOrderCancleListener         onWaitSendOrderCancleListener;

    public OrdersWaitSendListAdapter(Context mContext, OrdersWaitSend ordersWaitSend,OnWaitSendOrderCancleListener onWaitSendOrderCancleListener) {
        this.mContext = mContext;
        this.ordersWaitSend = ordersWaitSend;
        this.onWaitSendOrderCancleListener = onWaitSendOrderCancleListener;
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
        progressDialog.setCancelable(false);
    }

    /**
     * Removes the order at position from the model's order list and refreshes, so later rows shift
     * down by one (removing 2 of 5 makes old row 3 the new row 2).
     */
    public void removeData(int position){
        ordersWaitSend.getData().getOrderInfo().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ordersWaitSend ==null ? 0:ordersWaitSend.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int i) {
        return ordersWaitSend.getData().getOrderInfo().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rows are recycled, so every call rebinds the texts and all three click listeners, each
     * closing over the current position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflates with a null parent; the holder is stored as the tag so a recycled view
            // skips inflation and binding.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_manage_wait_send_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //订单编号
        holder.tvOrderManageItemOrderNum.setText("订单编号:"+ordersWaitSend.getData().getOrderInfo().get(position).getOrder_number());
        //下单时间
        holder.tvOrderManageItemTime.setText("下单时间:"+ordersWaitSend.getData().getOrderInfo().get(position).getOrder_time());
        //共x件；
        holder.tvOrderManageGoodsCount.setText("共"+ordersWaitSend.getData().getOrderInfo().get(position).getGoods_num()+"件；");
        //合计x元
        holder.tvOrderManageOrderPrice.setText("合计￥"+ordersWaitSend.getData().getOrderInfo().get(position).getAmount());
        //(含配送费)
        holder.tvOrderManageShippingPrice.setText("(含配送费¥"+ordersWaitSend.getData().getOrderInfo().get(position).getTransport_money()+")");
        //取消
        holder.tvOrderWaitSendCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is saved before the dialog opens because onSuccess reads it after the
                // request returns.
                orderPosition = position;
                AlertDialog.Builder mDialog = new AlertDialog.Builder(mContext);
                cancelOrderStr = "没有货了";
                // The option labels carry a number prefix; the reason sent is the text without it.
                final String[] sex = new String[]{"1.没有货了", "2.不在配送范围内", "3.其他原因"};
                //默认选中第一个
                mDialog.setSingleChoiceItems(sex, 0, new DialogInterface.OnClickListener() {
                    //which代表的是点击的哪个
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("选择性别-->", which + "");
                        // Maps the chosen index to the reason, e.g. tapping index 1 sets
                        // "不在配送范围内"; with no tap the reset value from above stays.
                        if(which == 0){
                            cancelOrderStr ="没有货了";
                        }
                        if(which == 1){
                            cancelOrderStr ="不在配送范围内";
                        }
                        if(which == 2){
                            cancelOrderStr ="其他原因";
                        }
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Uses the order at this row's position and whatever reason is set when
                        // the button is pressed.
                        cancelOrder(ordersWaitSend.getData().getOrderInfo().get(position).getOrder_id(),cancelOrderStr);
                    }
                }).setNegativeButton("取消", null).create();
                mDialog.show();
            }
        });
        //去发货
        holder.tvOrderWaitSendGoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调取后台相关接口
                orderPosition = position;
                // Shipping starts with a status check; SendGoodsActivity opens only if onSuccess
                // finds the order still shippable.
                getOrderStatusVerify(ordersWaitSend.getData().getOrderInfo().get(position).getOrder_id());
            }
        });

        //订单类型为2时显示类型标签
        if(ordersWaitSend.getData().getOrderInfo().get(position).getOrder_type()==2){
            // Only order_type 2 shows the tag; the else branch hides it so a recycled row does not
            // keep an old tag.
            holder.tvOrderItemTypeWaitsend.setVisibility(View.VISIBLE);
        }else{
            holder.tvOrderItemTypeWaitsend.setVisibility(View.GONE);
        }

        // A new goods adapter is built on every call, and the next statement sizes the ListView
        // from its children so the nested list shows all goods inside the row.
        holder.lvOrderItemGoods.setAdapter(new OrderWaitSendGoodsListAdapter(mContext,ordersWaitSend.getData().getOrderInfo().get(position).getGoodsList()));

        //动态计算ListView使用的高度
        Utility.setListViewHeightBasedOnChildren(holder.lvOrderItemGoods);

        //item条目点击监听
        //跳转到订单详情界面
        holder.lvOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Any goods item opens the detail page for the whole order; the tapped index i is
            // ignored and only the order id and row position are passed.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //进入订单详情页面
                intent = new Intent(mContext, OrderInfoActivity.class);
                //传递order_id
                intent.putExtra("order_id",ordersWaitSend.getData().getOrderInfo().get(position).getOrder_id());
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the binder for this class.
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_manage_item_order_num)
        TextView  tvOrderManageItemOrderNum;
        @Bind(R.id.tv_order_manage_item_time)
        TextView  tvOrderManageItemTime;
        @Bind(R.id.lv_order_item_goods)
        ListView  lvOrderItemGoods;
        @Bind(R.id.tv_order_manage_goods_count)
        TextView  tvOrderManageGoodsCount;
        @Bind(R.id.tv_order_manage_order_price)
        TextView  tvOrderManageOrderPrice;
        @Bind(R.id.tv_order_manage_shipping_price)
        TextView  tvOrderManageShippingPrice;
        @Bind(R.id.tv_order_item_type_waitsend)
        TextView  tvOrderItemTypeWaitsend;
        @Bind(R.id.tv_order_wait_send_cancel)
        TextView  tvOrderWaitSendCancel;
        @Bind(R.id.tv_order_wait_send_go_send)
        TextView  tvOrderWaitSendGoSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 发货前获取订单状态接口
     */
    private void getOrderStatusVerify(String order_id) {
        //显示加载框
        progressDialog.show();
        // Request parameters are the token and store id from BaseApplication plus the order id.
        ParamsOrderStatusVerify paramsOrderStatusVerify = new ParamsOrderStatusVerify();
        paramsOrderStatusVerify.setToken(BaseApplication.getInstance().getToken());
        paramsOrderStatusVerify.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderStatusVerify.setOrderId(order_id);
        // The reply arrives in onSuccess or onFailure of this adapter.
        httpClient = MyHttpClient.obtain(mContext,paramsOrderStatusVerify, this).send();
    }

    /**
     * 取消订单接口
     */
    private void cancelOrder(String orderID,String reason) {
        //显示加载框
        progressDialog.show();

        // Fresh parameters for each cancel, sent with type "app" and the chosen reason.
        paramsOrderCancel = new Params_Order_Cancel();

        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setReason(reason);
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);

        httpClient = MyHttpClient.obtain(mContext,paramsOrderCancel, this).send();
    }

    /**
     * Nothing happens at request start; the dialog is already shown by the caller.
     */
    @Override
    public void onStart(int accessId) {

    }

    /**
     * The dialog is dismissed before parsing, so it closes even when the JSON cannot be read.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // 取消加载框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (accessId) {
            case R.id.order_status_verify:
                Log.e("发货前获取订单状态JSon-->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only order_status "1" opens SendGoodsActivity; any other value shows the
                    // already-shipped toast. A reply without that key throws JSONException, which
                    // is only printed, so nothing is shown.
                    if("1".equals(jsonObject.getString("order_status"))){
                        Log.e("此订单可发货-->", jsonObject.getString("order_status"));

                        //订单号、下单人、地址、手机号
                        intent = new Intent(mContext, SendGoodsActivity.class);
                        // All extras come from the order at orderPosition, the row whose ship
                        // button was pressed last.
                        intent.putExtra("order_id", ordersWaitSend.getData().getOrderInfo().get(orderPosition).getOrder_id());
                        intent.putExtra("order_num", ordersWaitSend.getData().getOrderInfo().get(orderPosition).getOrder_number());
                        intent.putExtra("buyerAddress", ordersWaitSend.getData().getOrderInfo().get(orderPosition).getBuyer_address());
                        intent.putExtra("buyerName", ordersWaitSend.getData().getOrderInfo().get(orderPosition).getBuyer_name());
                        intent.putExtra("buyerPhone", ordersWaitSend.getData().getOrderInfo().get(orderPosition).getBuyer_phone());
                        intent.putExtra("position",orderPosition);
                        mContext.startActivity(intent);
                    }else{

                        Toast.makeText(mContext, "此订单已发货", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_order:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // On state "200" the listener is told first and the row is then removed; any
                    // other state shows the server's msg field.
                    if("200".equals(jsonObject.getString("state"))){
                        ToastUtils.ToastMessage(mContext,"订单取消成功");
                        onWaitSendOrderCancleListener.onWaitSendOrderCancel(true);
                        removeData(orderPosition);
                    }else{
                        ToastUtils.ToastMessage(mContext,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * A failed request only closes the dialog; no message is shown and the list is unchanged.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // 取消加载框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Implemented by the owner of the adapter to react after an order is cancelled.
     */
    public static interface OnWaitSendOrderCancleListener{
        void onWaitSendOrderCancel(boolean isCancel);
    }
}
