/*
 * Shows the store's personal orders awaiting delivery in a list filled from the server.
 * onCreateView wires up the list and the swipe layout, then calls initData. initData shows the
 * progress dialog and sends a request carrying the application's token and store id. onSuccess
 * parses the JSON into ordersHasSend and sends message 0 to mHandler, which either installs a
 * fresh adapter or shows the no-data text. A swipe refresh and a confirmed receipt from the
 * adapter both rerun initData, and tapping a row opens the order details screen.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrderSendingListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersHasSend;
import com.talnorix.elinweidian.model.Params_HasSend_Orders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 待配送---个人订单
 */
public class FragmentOrderSendingPersonal extends Fragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack,
        OrderSendingListAdapter.OnOrderReceivedConfirmListener,
        OrderSendingListAdapter.OnSendingOrderCancleListener {
    private XListView xlv_sending_personal;
    private View view;
    private Gson gson;
    private MyProgressDialog progressDialog;
    /**
     * Latest parsed response, replaced on each successful load; the handler and onItemClick both
     * read it, so both rely on at least one load having succeeded.
     */
    private OrdersHasSend ordersHasSend;
    private Intent intent;
    private Params_HasSend_Orders params_hasSend;
    private MyHttpClient httpClient;
    private TextView tvNodata;
    private MySwipeRefreshLayout mySwipeRefresh;
    /**
     * Only message 0 is handled, and it is sent only after onSuccess has stored a response.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Three orders show the list and hide the text; zero orders do the reverse.
                    // Each time a new adapter is built from scratch rather than the old one being
                    // updated.
                    if (ordersHasSend.getData().getOrderInfo().size()>0){
                        xlv_sending_personal.setVisibility(View.VISIBLE);
                        xlv_sending_personal.setAdapter(new OrderSendingListAdapter(ordersHasSend,getActivity(),
                                FragmentOrderSendingPersonal.this,
                                FragmentOrderSendingPersonal.this));
                        tvNodata.setVisibility(View.GONE);
                    }else {
                        xlv_sending_personal.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout parameters are not applied here; the
        // returned view is attached by the fragment's host.
        view = inflater.inflate(R.layout.fragment_order_sending_personal,null);
        xlv_sending_personal = (XListView) view.findViewById(R.id.xlv_orders_management_sending_personal);
        xlv_sending_personal.setXListViewListener(this);
        // Only load-more is enabled on the list itself; pull-to-refresh comes from the surrounding
        // swipe layout instead.
        xlv_sending_personal.setPullLoadEnable(true);
        xlv_sending_personal.setPullRefreshEnable(false);
        xlv_sending_personal.setOnItemClickListener(this);
        mySwipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_sending_personal);
        mySwipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        mySwipeRefresh.setProgressViewEndTarget(true,100);
        // This later call sets both the scale flag and the end point, so the spinner moves from 0
        // to 150 pixels without scaling, replacing the end target set just above.
        mySwipeRefresh.setProgressViewOffset(false,0,150);
        mySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the handler rather than run inline, so it happens on a
                // later pass of the handler's message loop.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
        xlv_sending_personal.setOnScrollListener(new SwpipeListViewOnScrollListener(mySwipeRefresh));
        // The dialog must exist before the initData call below, because initData shows it.
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
        tvNodata = (TextView) view.findViewById(R.id.tv_sending_personal_no_data);
        initData();
        return view;
    }

    /**
     * A new parameter object is built on each call, so the token and store id are read again on
     * every reload; the request type is fixed to "2".
     */
    private void initData() {
        progressDialog.show();
        params_hasSend = new Params_HasSend_Orders();
        params_hasSend.setToken(BaseApplication.getInstance().getToken());
        params_hasSend.setStore_id(BaseApplication.getInstance().getStoreId());
        params_hasSend.setType("2");
        httpClient = MyHttpClient.obtain(getActivity(),params_hasSend,this).send();
    }
    /**
     * The list's own refresh and load-more callbacks do nothing; reloading is driven by the swipe
     * layout and the adapter callback.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is shifted down by one before indexing the orders, so row 1 opens the first
        // order at index 0.
        intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("order_status",1);     //订单已发货状态
        intent.putExtra("order_id",ordersHasSend.getData().getOrderInfo().get(i-1).getOrder_id());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.order_has_send:
                // The swipe spinner is stopped and the body parsed only for this access id; for
                // any other id only the dialog is closed.
                if (mySwipeRefresh.isRefreshing()){
                    mySwipeRefresh.setRefreshing(false);
                }
                Log.e("获取已发送订单个人订单JSON--->",responseInfo.result);
                gson = new Gson();
                ordersHasSend = gson.fromJson(responseInfo.result,OrdersHasSend.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // The dialog and the swipe spinner are closed on failure; the list keeps its previous contents.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (mySwipeRefresh.isRefreshing()){
            mySwipeRefresh.setRefreshing(false);
        }
        Log.e("已发送个人订单获取失败--->",error+msg);
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 订单已收货监听接口,
     */
    @Override
    public void orderReceivedSucess(boolean isReceived) {
        // Only a confirmed receipt reloads; initData shows the progress dialog again while the
        // list is fetched.
        if (isReceived) {
            initData();     //已收到货刷新
        }
    }

    /**
     * A cancel reported by the adapter does not reload this list.
     */
    @Override
    public void onSendingOrderCancel(boolean isOrderCanceled) {

    }
}
