/*
 * Shows the store's orders that wait for buyer self pick-up and lets the operator cancel an order
 * or confirm the pick-up. getView fills a recycled row from waitPickSelfOrders, nests a goods list
 * inside it and puts a MyClickListener on both buttons. After the user confirms in an AlertDialog,
 * the listener calls cancelOrder or pickUpSelf. Each sends request params with the application's
 * store id and token through MyHttpClient, with this adapter as callback. onSuccess reads the JSON
 * state and, on "200", tells the OnWaitPickSelfOrderCancleListener; one shared progress dialog
 * covers both requests.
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
import com.talnorix.elinweidian.model.WaitPickSelfOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersWaitPickSelfListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {
    private Context mContext;
    /**
     * Source of every row: getCount, getItem, getView and the click handlers all index
     * getData().getOrderInfo() by position, so the rows and the clicked order come from whatever
     * this object holds at that moment.
     */
    private WaitPickSelfOrders waitPickSelfOrders;
    private Params_Pick_Self_Order_Cancel paramsOrderCancel;
    private OnWaitPickSelfOrderCancleListener onWaitPickSelfOrderCancleListener;
    /**
     * Created once in the constructor and shared by both requests; shown before each send and
     * dismissed in onSuccess and onFailure.
     */
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    private Params_PickSelf paramsPickSelf;
    private int orderPosition;
    /**
     * Overwritten by each goods-row click before the activity starts.
     */
    private Intent intent;

    public OrdersWaitPickSelfListAdapter(Context mContext, WaitPickSelfOrders waitPickSelfOrders, OnWaitPickSelfOrderCancleListener onWaitPickSelfOrderCancleListener) {
        this.mContext = mContext;
        this.waitPickSelfOrders = waitPickSelfOrders;
        this.onWaitPickSelfOrderCancleListener = onWaitPickSelfOrderCancleListener;
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
    }

    @Override
    public int getCount() {
        // A null orders object gives zero rows; otherwise the row count is the size of the order
        // list.
        return waitPickSelfOrders == null ? 0 : waitPickSelfOrders.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order entry at that position, the same object getView reads for the row.
        return waitPickSelfOrders.getData().getOrderInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a different order once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Holder pattern: a new row is inflated and bound once, and a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout params from XML are not
            // resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_manage_stocking_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Status text and action button text are set for the pick-up state on every bind,
        // overriding what the layout supplies.
        viewHolder.tvOrderItemStatus.setText("待自取");
        viewHolder.tvStockingOrderItemGoStock.setText("取货");
        viewHolder.tvStockingOrderItemOrderNum.setText("订单编号:" + waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_number());
        viewHolder.tvStockingOrderItemTime.setText("下单时间:" + waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_time());
        // Goods count, total amount and transport money are concatenated into the labels as the
        // model returns them, without number formatting.
        viewHolder.tvStockingOrderGoodsCount.setText("共" + waitPickSelfOrders.getData().getOrderInfo().get(position).getGoods_num() + "件；");
        viewHolder.tvStockingOrderOrderPrice.setText("合计￥" + waitPickSelfOrders.getData().getOrderInfo().get(position).getAmount());
        viewHolder.tvStockingOrderShippingPrice.setText("(含配送费¥" + waitPickSelfOrders.getData().getOrderInfo().get(position).getTransport_money() + ")");
        // New listeners capture this row's position on each bind, replacing those on a recycled
        // view, so a click acts on the position last bound to that row.
        viewHolder.tvStockingOrderItemCancel.setOnClickListener(new MyClickListener(position));
        viewHolder.tvStockingOrderItemGoStock.setOnClickListener(new MyClickListener(position));
        // Order type 2 shows the extra type tag and every other value hides it; setting GONE
        // explicitly matters because a recycled row may still show it.
        if (waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_type() == 2) {
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.GONE);
        }

        // A fresh goods adapter is built per bind; tapping any goods row opens OrderInfoActivity
        // for the whole order, using the outer position and ignoring the tapped index m.
        viewHolder.lvStockingOrderItemGoods.setAdapter(new OrderWaitPickSelfGoodsListAdapter(mContext, waitPickSelfOrders.getData().getOrderInfo().get(position).getGoodsList()));
        viewHolder.lvStockingOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int m, long id) {
                intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_id", waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        // Runs after setAdapter so the helper works on this order's goods rows rather than the
        // ones from the row's previous use.
        Utility.setListViewHeightBasedOnChildren(viewHolder.lvStockingOrderItemGoods);
        return convertView;
    }

    /**
     * Each annotation names the id the companion ViewBinder resolves; constructing the holder
     * binds all fields at once.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance per button per row; the clicked view's id selects cancel or pick-up, so a view
     * with any other id does nothing.
     */
    class MyClickListener implements View.OnClickListener {
        int position;

        public MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_stocking_order_item_cancel:
                    AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(mContext);
                    cancelBuilder.setTitle("操作提示")
                            .setMessage("确定要取消该订单吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The order id is read when the user confirms, from the data
                                    // at the captured position, not when the button was tapped.
                                    cancelOrder(waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create();
                    cancelBuilder.show();
                    break;
                case R.id.tv_stocking_order_item_go_stock:
                    AlertDialog.Builder goStockBuilder = new AlertDialog.Builder(mContext);
                    goStockBuilder.setTitle("操作提示")
                            .setMessage("确定买家已取到货吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pickUpSelf(waitPickSelfOrders.getData().getOrderInfo().get(position).getOrder_id());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create();
                    goStockBuilder.show();
                    break;
            }
        }
    }

    /**
     * Shows the progress dialog, then sends a cancel request carrying store id, token, type "app"
     * and the order id; the reply arrives in onSuccess or onFailure.
     */
    private void cancelOrder(String orderID) {
        progressDialog.show();
        paramsOrderCancel = new Params_Pick_Self_Order_Cancel();
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(mContext, paramsOrderCancel, this).send();
    }

    /**
     * Same flow as cancelOrder for confirming the buyer's pick-up, but the params carry no type
     * field.
     */
    private void pickUpSelf(String orderID) {
        progressDialog.show();
        paramsPickSelf = new Params_PickSelf();
        paramsPickSelf.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsPickSelf.setToken(BaseApplication.getInstance().getToken());
        paramsPickSelf.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(mContext, paramsPickSelf, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.cancel_order_pick_self:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(mContext, "订单取消成功");
                        // The same call with true follows a successful cancel and a successful
                        // pick-up, so the listener cannot tell which action finished.
                        onWaitPickSelfOrderCancleListener.onWaitSendOrderCancel(true);
                    } else {
                        ToastUtils.ToastMessage(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_pick_self:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(mContext, "买家取货成功");
                        onWaitPickSelfOrderCancleListener.onWaitSendOrderCancel(true);
                    } else {
                        ToastUtils.ToastMessage(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Passed to the constructor; it is called with true after a successful cancel or pick-up and
     * is never called with false.
     */
    public interface OnWaitPickSelfOrderCancleListener {
        void onWaitSendOrderCancel(boolean isSuccess);
    }
}
