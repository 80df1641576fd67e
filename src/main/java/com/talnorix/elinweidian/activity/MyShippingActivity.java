/*
 * Shows the store's orders that are being delivered, with pull-to-refresh, load-more turned off,
 * and order details on tap. initData shows the progress dialog and sends a type "2" request;
 * onSuccess parses it into OrdersHasSend and posts handler message 0, which shows either the
 * no-data layout or a fresh OrderSendingListAdapter. The adapter reports confirmed receipt or
 * cancellation back through two callbacks, and both reload through onResume.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrderSendingListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersHasSend;
import com.talnorix.elinweidian.model.Params_HasSend_Orders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 描述   :正在配送的订单列表
 */

public class MyShippingActivity extends BaseActivity implements MyHttpClient.HttpCallBack, AdapterView.OnItemClickListener, XListView.IXListViewListener, OrderSendingListAdapter.OnOrderReceivedConfirmListener, OrderSendingListAdapter.OnSendingOrderCancleListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.xlv_my_shipping)
    XListView xlvMyShipping;

    private MyProgressDialog progressDialog;
    private OrdersHasSend ordersMyHasSend;
    private Params_HasSend_Orders params_hasSend;
    private View viewNodata;

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipping);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_my_shipping_title));
        initBackButton();
        tvTitleCenter.setText("我的配送");
        viewNodata=findViewById(R.id.ll_my_shipping_nodata);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // One unpaged request fills the list, so load-more stays off and onLoadMore does nothing.
        xlvMyShipping.setPullLoadEnable(false);
        xlvMyShipping.setPullRefreshEnable(true);
        xlvMyShipping.setXListViewListener(this);
        xlvMyShipping.setOnItemClickListener(this);
        // onResume also posts initData, so the first start sends the request twice.
        initData();
    }

    private void initData() {
        // Shown on every load; the first reply, success or failure, dismisses it.
        progressDialog.show();
        params_hasSend = new Params_HasSend_Orders();
        params_hasSend.setToken(BaseApplication.getInstance().getToken());
        params_hasSend.setStore_id(BaseApplication.getInstance().getStoreId());
        // Order type "2" asks for orders in delivery.
        params_hasSend.setType("2");
        MyHttpClient.obtain(this, params_hasSend, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();

            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (ordersMyHasSend.getData().getOrderInfo().size() == 0) {
                        xlvMyShipping.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvMyShipping.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        // A new adapter is made on each reload, with this activity as its
                        // receipt-confirmed and cancel listener.
                        xlvMyShipping.setAdapter(new OrderSendingListAdapter(ordersMyHasSend, MyShippingActivity.this, MyShippingActivity.this, MyShippingActivity.this));


                    }
                    break;
            }
        }
    };

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.order_has_send:
                // A null result posts nothing, so the list keeps what it showed before.
                if (responseInfo.result != null) {
                    ordersMyHasSend = gson.fromJson(responseInfo.result, OrdersHasSend.class);
                    mHandler.sendEmptyMessage(0);
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onLoad() {
        xlvMyShipping.stopRefresh();
        xlvMyShipping.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
                // The header stops before the reply arrives, since the request is only sent.
                onLoad();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * @param isReceived 是否已完成确认收货。
     */
    @Override
    public void orderReceivedSucess(boolean isReceived) {
        // Only a true result reloads; onResume posts initData.
        if (isReceived) {
            onResume();
        }
    }

    /**
     * xListView的条目点击监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderInfoActivity.class);
        // Subtracts one for the XListView header row, so tapped row 1 opens order 0.
        intent.putExtra("order_id", ordersMyHasSend.getData().getOrderInfo().get(position - 1).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onSendingOrderCancel(boolean isOrderCanceled) {
        // Same reload path as a confirmed receipt.
        if (isOrderCanceled) {
            onResume();
        }
    }
}
