/*
 * Fills the list of orders that are out for delivery, one row per entry in
 * ordersHasSend.getData().getOrderInfo(), with a nested goods list in each row. Each row has two
 * buttons: cancel opens a reason picker, and received opens a yes/no prompt. Both dialogs send a
 * request through MyHttpClient with this adapter as the callback. onSuccess then branches on the
 * request id; when the server returns state "200" it notifies the matching listener and removes
 * the row at mPosition. mPosition, cancelOrderStr and the lazily created progressDialog are shared
 * between the click handlers, the dialogs and the callbacks.
 */
package com.talnorix.elinweidian.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersHasSend;
import com.talnorix.elinweidian.model.ParamsOrderSendedConfirm;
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
 *  订单管理-配送中列表
 */
public class OrderSendingListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {
    /**
     * Holds the whole server response. Rows are read from getData().getOrderInfo(), and removeData
     * edits that same list in place.
     */
    private OrdersHasSend ordersHasSend;
    private Context mContext;
    /**
     * Called with true only after a confirm-received request returns state "200", just before the
     * row is removed.
     */
    public OnOrderReceivedConfirmListener orderReceivedConfirmListener;
    /**
     * Called with true only after a cancel request returns state "200", just before the row is
     * removed.
     */
    public OnSendingOrderCancleListener onSendingOrderCancleListener;
    /**
     * Created on the first getView call. The two request methods show it, and onSuccess or
     * onFailure dismiss it.
     */
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    private Params_Order_Cancel paramsOrderCancel;
    /**
     * Row index of the most recently tapped cancel or received button. The dialog buttons use it
     * to pick the order id, and onSuccess uses it to remove the row.
     */
    private int mPosition;
    /**
     * Reason text sent with a cancel request. It is reset to the first option on every cancel tap,
     * so it matches the picker's preselected item 0.
     */
    private String cancelOrderStr = "没有货了";

    public OrderSendingListAdapter(OrdersHasSend ordersHasSend, Context context,
                                   OnOrderReceivedConfirmListener orderReceivedConfirmListener,
                                   OnSendingOrderCancleListener onSendingOrderCancleListener) {
        this.ordersHasSend = ordersHasSend;
        this.mContext = context;
        this.orderReceivedConfirmListener = orderReceivedConfirmListener;
        this.onSendingOrderCancleListener = onSendingOrderCancleListener;
    }

    /**
     * 确认收货，取消订单之后，要从列表中移除当前的Item，并且刷新列表
     */
    public void removeData(int position){
        // Removing an entry shifts every later order down by one index. notifyDataSetChanged makes
        // getView run again, so the click handlers capture the new indices.
        ordersHasSend.getData().getOrderInfo().remove(position);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null response gives an empty list. getItem and getView assume the response is
        // non-null.
        return ordersHasSend == null ? 0 : ordersHasSend.getData().getOrderInfo().size();
    }

    @Override
    public Object getItem(int i) {
        return ordersHasSend.getData().getOrderInfo().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Views are inflated only when there is no recycled row to reuse; a reused row gets
            // its holder back from the tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_manage_sending_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every label is a fixed prefix plus a model value. For example, goods_num 3 gives 共3件 and
        // amount 12.5 gives 合计￥12.5.
        holder.tvOrderManageSendingOrderNum.setText("订单编号:"+ordersHasSend.getData().getOrderInfo().get(i).getOrder_number());
        holder.tvOrderManageSendingOrderItemTime.setText("下单时间:"+ordersHasSend.getData().getOrderInfo().get(i).getOrder_time());
        holder.tvSendingOrderGoodsCount.setText("共" + ordersHasSend.getData().getOrderInfo().get(i).getGoods_num() + "件");
        holder.tvSendingOrderOrderPrice.setText("合计￥" + ordersHasSend.getData().getOrderInfo().get(i).getAmount());
        holder.tvSendingOrderShippingPrice.setText("（含配送费¥" + ordersHasSend.getData().getOrderInfo().get(i).getTransport_money() + ")");
        // Records this row in mPosition and resets the reason, then shows a single-choice list
        // with item 0 checked.
        holder.tvOrderSendingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPosition = i;
                cancelOrderStr = "没有货了";
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setSingleChoiceItems(new String[]{"1.没有货了", "2.不在配送范围内", "3.其他原因"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("选择性别-->", which + "");
                        // Choosing an item only updates cancelOrderStr and sends nothing. The
                        // stored text drops the numbered prefix, so which 1 stores 不在配送范围内.
                        if (which == 0) {
                            cancelOrderStr = "没有货了";
                        }
                        if (which == 1) {
                            cancelOrderStr = "不在配送范围内";
                        }
                        if (which == 2) {
                            cancelOrderStr = "其他原因";
                        }
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the cancel request for the order at mPosition with the reason last
                        // chosen. If the user never taps an item, the reset default is sent.
                        cancelOrder(ordersHasSend.getData().getOrderInfo().get(mPosition).getOrder_id(), cancelOrderStr);
                    }
                }).setNegativeButton("取消", null).create();
                dialog.show();
            }
        });
        holder.tvOrderSendingReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same position bookkeeping as the cancel button. The confirm request goes out
                // only when the user taps 是.
                mPosition = i;
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("操作提示").setMessage("确定买家已收到货？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderSendedConfirm(ordersHasSend.getData().getOrderInfo().get(mPosition).getOrder_id());
                    }
                }).create();
                builder.show();
            }
        });
        // Both branches set visibility because a recycled row keeps whatever state the previous
        // order left. Only order_type 2 shows the type label.
        if (ordersHasSend.getData().getOrderInfo().get(i).getOrder_type() == 2) {
            holder.tvOrderItemType.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderItemType.setVisibility(View.GONE);
        }
        // A new nested adapter is built on every bind, holding this order's goods list.
        holder.lvSendingOrderItemGoods.setAdapter(new OrderHasSendGoodsListAdapter(mContext, ordersHasSend.getData().getOrderInfo().get(i).getGoodsList()));
        // Tapping any goods line opens OrderInfoActivity for the whole order. The tapped position
        // is ignored, and the captured row index i picks the order_id.
        holder.lvSendingOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_id", ordersHasSend.getData().getOrderInfo().get(i).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        // Called after the new nested adapter is set, so it works on this order's goods rather
        // than the recycled row's previous ones.
        Utility.setListViewHeightBasedOnChildren(holder.lvSendingOrderItemGoods);
        // The dialog cannot be cancelled by the user, so it stays up until a request callback
        // dismisses it.
        if (progressDialog == null) {
            progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        return view;
    }


    /**
    *配送中订单的ViewHolder
    */
    static class ViewHolder {
        @Bind(R.id.tv_order_manage_sending_order_num)
        TextView tvOrderManageSendingOrderNum;
        @Bind(R.id.tv_order_manage_sending_order_item_time)
        TextView tvOrderManageSendingOrderItemTime;
        @Bind(R.id.lv_sending_order_item_goods)
        ListView lvSendingOrderItemGoods;
        @Bind(R.id.tv_sending_order_goods_count)
        TextView tvSendingOrderGoodsCount;
        @Bind(R.id.tv_sending_order_order_price)
        TextView tvSendingOrderOrderPrice;
        @Bind(R.id.tv_sending_order_shipping_price)
        TextView tvSendingOrderShippingPrice;
        @Bind(R.id.tv_order_item_type)
        TextView tvOrderItemType;
        @Bind(R.id.tv_order_sending_cancel)
        TextView tvOrderSendingCancel;
        @Bind(R.id.tv_order_sending_received)
        TextView tvOrderSendingReceived;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Runs before the branch so the dialog closes for every request id, including ones that
        // are not handled.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // accessId is the request id passed back by MyHttpClient. The two cases match the
        // confirm-received and cancel requests.
        switch (accessId) {
            case R.id.order_received_confirm:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only the string "200" counts as success. A missing state key throws
                    // JSONException, which is printed and leaves the row in place with no toast.
                    if ("200".equals(jsonObject.getString("state"))) {
                        Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                        orderReceivedConfirmListener.orderReceivedSucess(true);
                        // The listener runs before the row is removed, so at that moment it still
                        // sees the old list.
                        removeData(mPosition);
                    } else {
                        Toast.makeText(mContext, "收货失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_order:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(mContext, "订单取消成功");
                        onSendingOrderCancleListener.onSendingOrderCancel(true);
                        removeData(mPosition);
                    } else {
                        // On failure the server's msg text is shown as is; a missing msg key ends
                        // in the catch below.
                        ToastUtils.ToastMessage(mContext,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 取消订单的回调接口
     */
    public interface OnSendingOrderCancleListener {
        void onSendingOrderCancel(boolean isSuccess);
    }


    /**
     * 确认收货后的回调接口
     */
    public interface OnOrderReceivedConfirmListener {
        void orderReceivedSucess(boolean isSuccess);
    }

    /**
     * Builds the confirm-received parameters, taking token and store id from BaseApplication and
     * setting type "app", then sends them with this adapter as the callback. The result arrives in
     * onSuccess or onFailure.
     */
    private void orderSendedConfirm(String orderId) {
        progressDialog.show();
        ParamsOrderSendedConfirm paramsOrderSendedConfirm = new ParamsOrderSendedConfirm();
        paramsOrderSendedConfirm.setToken(BaseApplication.getInstance().getToken());
        paramsOrderSendedConfirm.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderSendedConfirm.setOrder_id(orderId);
        paramsOrderSendedConfirm.setType("app");
        httpClient = MyHttpClient.obtain(mContext, paramsOrderSendedConfirm, this).send();
    }

    /**
     * 取消订单
     *
     * @param orderID 订单ID
     */
    private void cancelOrder(String orderID, String reason) {
        // Same flow as orderSendedConfirm, with the chosen reason added; the parameter object is
        // kept in a field.
        progressDialog.show();
        paramsOrderCancel = new Params_Order_Cancel();
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setReason(reason);
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(mContext, paramsOrderCancel, this).send();
    }
}
