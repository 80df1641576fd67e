/*
 * Shows a store's orders waiting to be shipped, under two tabs: normal orders and group-buy
 * orders. Tapping a tab sets waitOrdersFlag and sends the matching request through MyHttpClient,
 * using the app's token and store id. onSuccess parses a reply into ordersWaitSend only when it
 * belongs to the selected tab, then messages mHandler, which rebuilds the list adapter and the tab
 * labels. Pull-to-refresh, a cancellation reported by the adapter and a "sendGoodsSuccess"
 * broadcast each reload the current tab. Tapping a row opens OrderInfoActivity with that order's
 * id.
 */
package com.talnorix.elinweidian.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrdersWaitSendListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersWaitSend;
import com.talnorix.elinweidian.model.ParamsGroupWaitSendOrders;
import com.talnorix.elinweidian.model.ParamsNormalWaitSendOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class WaitSendOrdersActivity extends BaseActivity implements MyHttpClient.HttpCallBack,
        View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, OrdersWaitSendListAdapter.OnWaitSendOrderCancleListener {
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_wait_send_normal)
    TextView tvWaitSendNormal;
    @Bind(R.id.tv_wait_send_group)
    TextView tvWaitSendGroup;
    @Bind(R.id.xlv_wait_send_orders)
    XListView xlvWaitSendOrders;
    OrdersWaitSendListAdapter ordersWaitSendListAdapter;
    View viewNodata;
    /**
     * 0 selects the normal tab and 1 the group tab. The default of 0 matches the normal request
     * that onCreate sends, and onSuccess and onRefresh both check this value.
     */
    private int waitOrdersFlag;
    private OrdersWaitSend ordersWaitSend;
    private MyProgressDialog progressDialog;
    private ParamsNormalWaitSendOrders paramsNormalWaitSendOrders;
    private ParamsGroupWaitSendOrders paramsGroupWaitSendOrders;
    private Gson gson = new Gson();
    /**
     * A single Intent is reused by every row tap in onItemClick, and each tap overwrites its
     * order_id extra.
     */
    private Intent intent = new Intent();
    /**
     * Read from the "allOrderSum" extra, or 0 when the extra is absent; the group tab's count is
     * this value minus the normal count.
     */
    private int allOrderSum;//总订单数量
    SendGoodsSuccessReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_send_orders);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_wait_send_orders_title));
        tvTitleCenter.setText("待发货");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        // progressDialog must already exist because this fetch shows it. waitOrdersFlag is still 0
        // here, so the reply is accepted as the normal tab.
        getNormalWaitSendOrders();
        tvWaitSendNormal.setOnClickListener(this);
        tvWaitSendGroup.setOnClickListener(this);
        // Paging is disabled and only pull-to-refresh is active, which is why onLoadMore is empty.
        xlvWaitSendOrders.setPullLoadEnable(false);
        xlvWaitSendOrders.setPullRefreshEnable(true);
        xlvWaitSendOrders.setXListViewListener(this);
        viewNodata = findViewById(R.id.ll_wait_send_orders_activity_no_data);
        xlvWaitSendOrders.setOnItemClickListener(this);
        allOrderSum = getIntent().getIntExtra("allOrderSum", 0);
        receiver = new SendGoodsSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter("sendGoodsSuccess");
        // A "sendGoodsSuccess" broadcast reloads the current tab. The receiver is unregistered in
        // onDestroy.
        registerReceiver(receiver, intentFilter);
    }

    //获取普通待发货订单
    private void getNormalWaitSendOrders() {
        // Every call builds fresh params from the current token and store id, and this activity
        // receives the reply through onSuccess or onFailure.
        progressDialog.show();
        paramsNormalWaitSendOrders = new ParamsNormalWaitSendOrders();
        paramsNormalWaitSendOrders.setToken(BaseApplication.getInstance().getToken());
        paramsNormalWaitSendOrders.setStore_id(BaseApplication.getInstance().getStoreId());
        MyHttpClient.obtain(this, paramsNormalWaitSendOrders, this).send();
    }

    //获取团购待发货订单
    private void getGroupWaitSendOrders() {
        progressDialog.show();
        paramsGroupWaitSendOrders = new ParamsGroupWaitSendOrders();
        paramsGroupWaitSendOrders.setToken(BaseApplication.getInstance().getToken());
        paramsGroupWaitSendOrders.setStore_id(BaseApplication.getInstance().getStoreId());
        MyHttpClient.obtain(this, paramsGroupWaitSendOrders, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed for every reply, including one dropped below because its tab is
        // no longer selected.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // accessId tells the two requests apart; both bodies parse to OrdersWaitSend and differ
        // in the message code handed to mHandler. A response for the unselected tab is dropped.
        switch (accessId) {
            case R.id.order_wait_send_normal:
                if (waitOrdersFlag != 0) {
                    break;
                }
                ordersWaitSend = gson.fromJson(responseInfo.result, OrdersWaitSend.class);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.order_wait_send_group:
                if (waitOrdersFlag != 1) {
                    break;
                }
                ordersWaitSend = gson.fromJson(responseInfo.result, OrdersWaitSend.class);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Reads whatever ordersWaitSend was parsed last; only responses for the selected tab are
     * parsed into it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty order list hides the list view, shows the no-data view and resets
                    // both tab labels to their bare names.
                    if (ordersWaitSend.getData().getOrderInfo().size()==0){
                        xlvWaitSendOrders.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                        tvWaitSendNormal.setText("普通订单");
                        tvWaitSendGroup.setText("团购订单");
                    }else {
                        xlvWaitSendOrders.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        ordersWaitSendListAdapter = new OrdersWaitSendListAdapter(WaitSendOrdersActivity.this, ordersWaitSend,WaitSendOrdersActivity.this);
                        xlvWaitSendOrders.setAdapter(ordersWaitSendListAdapter);

                        tvWaitSendNormal.setText("普通订单(" + ordersWaitSend.getOrderCount() + ")");
                        // getOrderCount returns a String and is parsed as an int here. For
                        // example, with allOrderSum 10 and a count of "4", the labels read 普通订单(4)
                        // and 团购订单(6). With a count of "10", the difference is 0 and the group
                        // label shows no number.
                        if (allOrderSum - Integer.parseInt(ordersWaitSend.getOrderCount()) == 0) {
                            tvWaitSendGroup.setText("团购订单");
                        } else {
                            tvWaitSendGroup.setText("团购订单(" + (allOrderSum - Integer.parseInt(ordersWaitSend.getOrderCount())) + ")");
                        }
                    }

                    break;
                case 1:
                    // Only the group label changes in this case; the normal label keeps whatever
                    // text it last had.
                    if (ordersWaitSend.getData().getOrderInfo().size()==0) {
                        xlvWaitSendOrders.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                        tvWaitSendGroup.setText("团购订单");
                    }else {
                        xlvWaitSendOrders.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        ordersWaitSendListAdapter = new OrdersWaitSendListAdapter(WaitSendOrdersActivity.this, ordersWaitSend,WaitSendOrdersActivity.this);
                        xlvWaitSendOrders.setAdapter(ordersWaitSendListAdapter);
                        tvWaitSendGroup.setText("团购订单(" + ordersWaitSend.getOrderCount() + ")");
                    }
                    break;
            }
            // After every handled message, this replaces the row listener set in onCreate. It
            // reads ordersWaitSend when the row is tapped, so it uses the latest parsed reply.
            xlvWaitSendOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(WaitSendOrdersActivity.this, OrderInfoActivity.class);
                    // The tapped position is shifted down by one to index orderInfo, so position 1
                    // opens the first order.
                    String order_id = ordersWaitSend.getData().getOrderInfo().get(position - 1).getOrder_id();
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                }
            });
        }
    };


    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Only the dialog is closed, so the list and tab labels keep their previous content.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wait_send_normal:
                // The flag is set before the request is sent, so onSuccess drops a late reply
                // still arriving for the other tab.
                waitOrdersFlag = 0;
                tvWaitSendGroup.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvWaitSendNormal.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                getNormalWaitSendOrders();
                break;
            case R.id.tv_wait_send_group:
                waitOrdersFlag = 1;
                tvWaitSendGroup.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvWaitSendNormal.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                getGroupWaitSendOrders();
                break;
        }
    }

    private void onload() {
        xlvWaitSendOrders.stopLoadMore();
        xlvWaitSendOrders.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // The reload is queued on mHandler. onload stops the refresh indicator right after the
        // request is sent, without waiting for the reply.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The two checks cover flag values 0 and 1; any other value sends nothing and only
                // stops the indicator.
                if (waitOrdersFlag == 0) {
                    getNormalWaitSendOrders();
                }
                if (waitOrdersFlag == 1) {
                    getGroupWaitSendOrders();
                }
                onload();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This uses the same position-minus-one lookup as the listener installed in mHandler,
        // which replaces this one once a reply has been handled.
        intent.setClass(this, OrderInfoActivity.class);
        intent.putExtra("order_id", ordersWaitSend.getData().getOrderInfo().get(position - 1).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onWaitSendOrderCancel(boolean isOrderCanceled) {
        if (isOrderCanceled){
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the receiver that onCreate registered with the "sendGoodsSuccess"
        // filter.
        unregisterReceiver(receiver);
    }

    class SendGoodsSuccessReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared again even though the registered filter only admits
            // "sendGoodsSuccess", so any other action is ignored.
            if ("sendGoodsSuccess".equals(intent.getAction())) {
                onRefresh();
            }
        }
    }
}
