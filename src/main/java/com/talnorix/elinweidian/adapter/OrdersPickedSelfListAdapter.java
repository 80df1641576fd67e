/*
 * Shows self-pickup orders that are marked as picked up, with one row per order and a nested list
 * of that order's goods. getView fills each row from PickedSelfOrders and sends a tap on any goods
 * item to OrderInfoActivity with the order id. MyClickListener asks for confirmation and then
 * calls cancelOrder or pickUpSelf. Each of these shows the shared progress dialog and sends a
 * MyHttpClient request with this adapter as the callback. onSuccess and onFailure dismiss that
 * dialog. onSuccess tells the reply kinds apart by accessId and reports a success to the
 * OnPickedSelfOrderCancleListener.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_PickSelf;
import com.talnorix.elinweidian.model.Params_Pick_Self_Order_Cancel;
import com.talnorix.elinweidian.model.PickedSelfOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已取货的自提订单列表适配器
 */
public class OrdersPickedSelfListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {
    private Context mContext;
    /**
     * The adapter's whole data source, which is null when there is nothing to show. Rows are read
     * from getData().getOrderInfo().
     */
    private PickedSelfOrders pickedSelfOrders;
    private OnPickedSelfOrderCancleListener onPickedSelfOrderCancleListener;
    /**
     * Holds the most recent request, which cancelOrder and pickUpSelf overwrite in turn.
     */
    private MyHttpClient httpClient;
    private Params_Pick_Self_Order_Cancel paramsOrderCancel;
    private Params_PickSelf paramsPickSelf;
    /**
     * Reused by every goods-item click, so it holds only the last intent started.
     */
    private Intent intent;
    /**
     * A single dialog shared by both requests, shown before a send and dismissed by either
     * callback.
     */
    private MyProgressDialog progressDialog;
    private int orderPosition;

    public OrdersPickedSelfListAdapter(Context mContext, PickedSelfOrders pickedSelfOrders, OnPickedSelfOrderCancleListener onPickedSelfOrderCancleListener) {
        this.mContext = mContext;
        this.pickedSelfOrders = pickedSelfOrders;
        this.onPickedSelfOrderCancleListener = onPickedSelfOrderCancleListener;
        // The dialog is created once here, with the progress_dialog style, and is not rebuilt per
        // request.
        progressDialog = new MyProgressDialog(mContext,R.style.progress_dialog);
    }

    @Override
    public int getCount() {
        // A null source gives zero rows. A non-null source must have non-null getData() and
        // getOrderInfo(), or this throws.
        return pickedSelfOrders == null ? 0 : pickedSelfOrders.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int position) {
        // position must be below getCount(). There is no null check, so this method needs a
        // non-null source.
        return pickedSelfOrders.getData().getOrderInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. Its holder is kept in the
        // tag so later binds skip the view lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_manage_stocking_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row in this adapter gets the same fixed status text, whatever the order data says.
        viewHolder.tvOrderItemStatus.setText("已取货");
        // The bottom option bar is hidden on every row, so the cancel and go-stock buttons inside
        // it never show from this method.
        viewHolder.llOrderItemOptionBottom.setVisibility(View.GONE);
        viewHolder.tvStockingOrderItemOrderNum.setText("订单编号:"+pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_number());
        viewHolder.tvStockingOrderItemTime.setText("下单时间:"+pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_time());
        // The goods count is embedded in the text. For example, goods_num 3 produces "共3件；".
        viewHolder.tvStockingOrderGoodsCount.setText("共"+pickedSelfOrders.getData().getOrderInfo().get(position).getGoods_num()+"件；");
        viewHolder.tvStockingOrderOrderPrice.setText("合计￥"+pickedSelfOrders.getData().getOrderInfo().get(position).getAmount());
        viewHolder.tvStockingOrderShippingPrice.setText("(含配送费\u00a5"+pickedSelfOrders.getData().getOrderInfo().get(position).getTransport_money()+")");
        // An order_type of 2 shows the stocking tag, and any other value hides it. Both branches
        // are needed, because a recycled row may still show the tag from an earlier order.
        if (pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_type() == 2){
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.GONE);
        }
        // A fresh goods adapter is set on every bind, replacing the one left by a recycled row.
        viewHolder.lvStockingOrderItemGoods.setAdapter(new OrderPickedSelfGoodsListAdapter(mContext,pickedSelfOrders.getData().getOrderInfo().get(position).getGoodsList()));
        viewHolder.lvStockingOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {
                // The outer position captured from getView is used, not mPosition. A tap on any
                // goods item therefore opens the whole order rather than that item.
                intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_id",pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        // This is called after setAdapter, so it acts on the goods adapter that belongs to this
        // row.
        Utility.setListViewHeightBasedOnChildren(viewHolder.lvStockingOrderItemGoods);
        return convertView;
    }

    /**
     * There is one holder per inflated row. The constructor fills all the annotated fields, so a
     * freshly built holder never has null views.
     */
    static class ViewHolder{
        @Bind(R.id.tv_stocking_order_item_order_num)
        TextView tvStockingOrderItemOrderNum;
        @Bind(R.id.tv_stocking_order_item_time)
        TextView tvStockingOrderItemTime;
        @Bind(R.id.tv_order_item_status)
        TextView tvOrderItemStatus;
        @Bind(R.id.tv_order_item_type_stocking)
        TextView tvOrderItemTypeStocking;
        @Bind(R.id.lv_stocking_order_item_goods)
        ListView lvStockingOrderItemGoods;
        @Bind(R.id.tv_stocking_order_goods_count)
        TextView tvStockingOrderGoodsCount;
        @Bind(R.id.tv_stocking_order_order_price)
        TextView tvStockingOrderOrderPrice;
        @Bind(R.id.tv_stocking_order_shipping_price)
        TextView tvStockingOrderShippingPrice;
        @Bind(R.id.tv_stocking_order_item_cancel)
        TextView tvStockingOrderItemCancel;
        @Bind(R.id.tv_stocking_order_item_go_stock)
        TextView tvStockingOrderItemGoStock;
        @Bind(R.id.ll_order_item_option_bottom)
        LinearLayout llOrderItemOptionBottom;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The row index is fixed when the listener is built. onClick reacts only to the cancel and
     * go-stock ids and ignores any other view it is attached to.
     */
    class MyClickListener implements View.OnClickListener{
        int position;

        public MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_stocking_order_item_cancel:
                    // The negative button has no handler, so choosing it only closes the dialog
                    // and sends no request.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("操作提示")
                            .setMessage("确定要取消该订单吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The order id is read when the user confirms, not when the
                                    // dialog was opened. If the list changes in between, the index
                                    // may point to a different order.
                                    cancelOrder(pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                                }
                            })
                            .setNegativeButton("取消",null)
                            .create();
                    builder.show();
                    break;
                case R.id.tv_stocking_order_item_go_stock:
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
                    builder2.setTitle("操作提示")
                            .setMessage("确定买家已取到货吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This uses the same late lookup by index as the cancel
                                    // branch, and it sends the pickup confirmation for that order.
                                    pickUpSelf(pickedSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                                }
                            })
                            .setNegativeButton("取消",null)
                            .create();
                    builder2.show();
                    break;
            }
        }
    }


    /**
     * The dialog is shown before sending and dismissed in onSuccess or onFailure. The reply comes
     * back through this adapter's callbacks.
     */
    private void cancelOrder(String orderID){
        progressDialog.show();
        // A fresh parameter object is built on each call. It carries the store id and token from
        // BaseApplication, along with the type "app" and the order id.
        paramsOrderCancel = new Params_Pick_Self_Order_Cancel();
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(mContext,paramsOrderCancel,this).send();
    }

    private void pickUpSelf(String order_id) {
        // pickUpSelf shares the progress dialog with cancelOrder. Unlike the cancel request, its
        // parameters set no type.
        progressDialog.show();
        paramsPickSelf = new Params_PickSelf();
        paramsPickSelf.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsPickSelf.setToken(BaseApplication.getInstance().getToken());
        paramsPickSelf.setOrder_id(order_id);
        httpClient = MyHttpClient.obtain(mContext,paramsPickSelf,this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The isShowing check keeps a dismiss from being called on a dialog that is already
        // closed.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // accessId selects which request this reply answers. Any other id is ignored after the
        // dialog is dismissed.
        switch (accessId){
            case R.id.cancel_order_pick_self:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The state is compared as the string "200". Any other value shows the
                    // server's msg text as a toast.
                    if ("200".equals(jsonObject.getString("state"))){
                        ToastUtils.ToastMessage(mContext,"订单取消成功");
                        // The listener gets true whether the success came from a cancel or a
                        // pickup, since both branches call the same method.
                        onPickedSelfOrderCancleListener.onWaitSendOrderCancel(true);
                    }else{
                        ToastUtils.ToastMessage(mContext,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_pick_self:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))){
                        ToastUtils.ToastMessage(mContext,"买家取货成功");
                        onPickedSelfOrderCancleListener.onWaitSendOrderCancel(true);
                    }else{
                        ToastUtils.ToastMessage(mContext,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The same network message appears for every failure, whatever the error or msg passed in.
        ToastUtils.ToastMessage(mContext, "操作失败，请检查网络");
    }

    /**
     * The owner of the list implements this interface. It is called only with true, and only after
     * a reply with state "200".
     */
    public interface OnPickedSelfOrderCancleListener{
        void onWaitSendOrderCancel(boolean success);
    }
}
