/*
 * Shows orders in the stocking state, one row per order, and lets the user cancel an order or mark
 * it as stocked. getView fills each row and wires two buttons, each of which asks for confirmation
 * in an AlertDialog first. On confirm, cancelOrder or stockUp shows a non-cancelable progress
 * dialog and sends a request with this adapter as the callback. onSuccess and onFailure close that
 * dialog. On a "200" state, onSuccess removes the row at mPosition, the position last tapped, and
 * notifies the listener passed in. Tapping an item in a row's goods list opens OrderInfoActivity
 * for that order.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Pick_Self_Order_Cancel;
import com.talnorix.elinweidian.model.Params_StockUp;
import com.talnorix.elinweidian.model.StockingOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both requests report back to this one HttpCallBack; onSuccess tells them apart by accessId.
 */
public class OrdersStockingListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {

    private Context mContext;
    /**
     * The same list object is read by getView and shrunk by onSuccess. Because it is not copied,
     * removals also show in the caller's list. It must be non-null: getCount calls size() on it
     * directly.
     */
    private List<StockingOrders.DataBean.OrderInfoBean> orderInfoBeanList;
    private Params_Pick_Self_Order_Cancel paramsOrderCancel;
    private Params_StockUp paramsStockUp;
    private MyHttpClient httpClient;
    private Intent intent;
    private OnStockingOrderCancleListener onStockingOrderCancleListener;
    /**
     * Set by either button at tap time and read later by the confirm handler and by onSuccess. For
     * example, tapping cancel on row 3 sets it to 3, confirming sends row 3's order id, and a
     * success removes index 3.
     */
    int mPosition;
    private int orderPosition;
    private String cancelOrderStr;
    /**
     * Created once and made non-cancelable, so it stays on screen until onSuccess or onFailure
     * dismisses it.
     */
    private MyProgressDialog progressDialog;

    public OrdersStockingListAdapter(Context mContext, List<StockingOrders.DataBean.OrderInfoBean> orderInfoBeanList, OnStockingOrderCancleListener onStockingOrderCancleListener) {
        this.mContext = mContext;
        this.orderInfoBeanList = orderInfoBeanList;
        this.onStockingOrderCancleListener = onStockingOrderCancleListener;
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
        progressDialog.setCancelable(false);
    }

    /**
     * Swaps in the new list reference and redraws; no copy is made.
     */
    public void updata(List<StockingOrders.DataBean.OrderInfoBean> orderInfoBeanList) {
        this.orderInfoBeanList = orderInfoBeanList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orderInfoBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return orderInfoBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Inflates and binds a holder only for a new view; a recycled view brings back its holder
        // through the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.order_manage_stocking_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The status label and button text are the same for every row in this list.
        viewHolder.tvOrderItemStatus.setText("备货中");
        viewHolder.tvStockingOrderItemGoStock.setText("备货");
        viewHolder.tvStockingOrderItemOrderNum.setText("订单编号:" + orderInfoBeanList.get(position).getOrder_number());
        viewHolder.tvStockingOrderItemTime.setText("下单时间:" + orderInfoBeanList.get(position).getOrder_time());
        viewHolder.tvStockingOrderGoodsCount.setText("共" + orderInfoBeanList.get(position).getGoods_num() + "件；");
        viewHolder.tvStockingOrderOrderPrice.setText("合计￥" + orderInfoBeanList.get(position).getAmount());
        viewHolder.tvStockingOrderShippingPrice.setText("(含配送费¥" + orderInfoBeanList.get(position).getTransport_money() + ")");

        // position is captured per row, but the confirm handler reads the shared mPosition. The
        // order cancelled is therefore the one whose button was tapped last before confirming.
        viewHolder.tvStockingOrderItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                Log.e("dianjile",""+mPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("操作提示")
                        .setMessage("确定要取消该订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelOrder(orderInfoBeanList.get(mPosition).getOrder_id());
                            }
                        }).setNegativeButton("取消",null).create();
                builder.show();
            }
        });

        // Uses the same mPosition scheme as the cancel button, but calls stockUp on confirm.
        viewHolder.tvStockingOrderItemGoStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
                builder2.setTitle("操作提示")
                        .setMessage("确定要备货吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                stockUp(orderInfoBeanList.get(mPosition).getOrder_id());
                            }
                        }).setNegativeButton("取消",null).create();
                builder2.show();
            }
        });

        // Both branches set visibility because a recycled row may still show the label from an
        // earlier order; only order_type 2 shows it.
        if (orderInfoBeanList.get(position).getOrder_type() == 2) {
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvOrderItemTypeStocking.setVisibility(View.GONE);
        }
        // Each getView call builds a new goods adapter from this order's goods list.
        viewHolder.lvStockingOrderItemGoods.setAdapter(new OrderStockingGoodsListAdapter(mContext, orderInfoBeanList.get(position).getGoodsList()));
        // The order id comes from the position captured for this row. The extra "position" is that
        // same row's position.
        viewHolder.lvStockingOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_id", orderInfoBeanList.get(position).getOrder_id());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        // Runs after the new adapter is set, so it works on this row's goods rather than on a
        // recycled row's.
        Utility.setListViewHeightBasedOnChildren(viewHolder.lvStockingOrderItemGoods);
        return view;
    }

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the request from the store id and token held by BaseApplication, type "app" and the
     * order id. The dialog is shown before sending, and the result arrives in onSuccess or
     * onFailure. httpClient keeps only the last client obtained.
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
     * Builds the same kind of request as cancelOrder, without the type field.
     */
    private void stockUp(String orderID) {
        progressDialog.show();
        paramsStockUp = new Params_StockUp();
        paramsStockUp.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsStockUp.setToken(BaseApplication.getInstance().getToken());
        paramsStockUp.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(mContext, paramsStockUp, this).send();
    }

    /**
     * Called with true after either request succeeds, including stock-up.
     */
    public interface OnStockingOrderCancleListener {
        void onWaitSendOrderCancel(boolean isSuccess);
    }

    @Override
    public void onStart(int accessId) {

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
                    // state is compared as a string. Any other value shows the server's msg and
                    // leaves the list unchanged. A missing "state" key throws JSONException, which
                    // only prints a stack trace and shows no toast.
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(mContext, "订单取消成功");
                        onStockingOrderCancleListener.onWaitSendOrderCancel(true);
                        // Removal is by index, then a redraw. For example, with 5 orders and
                        // mPosition 2, the list drops to 4 and the rows that were at 3 and 4 move
                        // up by one.
                        orderInfoBeanList.remove(mPosition);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.ToastMessage(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_stock_up:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Handled in the same way as the cancel case; only the success text differs.
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(mContext, "订单备货成功");
                        onStockingOrderCancleListener.onWaitSendOrderCancel(true);
                        orderInfoBeanList.remove(mPosition);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.ToastMessage(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * On failure the dialog is closed and a message shown. The list is left as it is.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // accessId is not read, so both requests fail in the same way.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.ToastMessage(mContext, "操作失败，请检查网络");
    }
}
