/*
 * Lists the store's orders waiting to be shipped (待发货) and opens OrderInfoActivity for a tapped
 * order. initData sends the token and store id through MyHttpClient; onSuccess parses the JSON
 * into waitSendOrder and sends message 0 to mHandler, which shows the no-data view or a new
 * adapter that is kept in the adapter field. A SendGoodsSuccessReceiver registered on the hosting
 * activity in onCreateView removes a shipped order from that adapter by position, without a new
 * request, and onDestroy unregisters it. Pull-to-refresh and cancels reported by the adapter both
 * end in initData.
 */
package com.talnorix.elinweidian.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrdersWaitSendListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersWaitSend;
import com.talnorix.elinweidian.model.Params_Orders_WaitSend;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 订单管理_待发货Fragment
 */

public class FragmentWaitSend extends BaseFragment implements XListView.IXListViewListener ,AdapterView.OnItemClickListener , MyHttpClient.HttpCallBack,OrdersWaitSendListAdapter.OnWaitSendOrderCancleListener{

    private Intent intent;
    private boolean isDataChange = false;

    private View view;

    /**
     * Kept as a field, not just set on the list, so the broadcast receiver can remove rows from
     * it; it stays null until the first non-empty response.
     */
    private OrdersWaitSendListAdapter adapter;

    private XListView xlv_wait_send;
    private MyProgressDialog progressDialog;
    private OrdersWaitSend waitSendOrder;
    private MyHttpClient httpClient;

    /**
     * Survives view re-creation with the fragment instance, so the null check in onCreateView
     * registers it only once per instance.
     */
    private SendGoodsSuccessReceiver receiver;

    private Gson gson;

    private MySwipeRefreshLayout swipeRefresh;

    private View view_Nodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating without a parent ignores the root's layout_ attributes; the fragment framework
        // attaches the view.
        view = inflater.inflate(R.layout.fragment_ordermanager_wait_send,null);

        xlv_wait_send = (XListView) view.findViewById(R.id.xlv_orders_management_wait_send);
        // The list's header refresh is off, leaving pull-to-refresh to the swipe layout that wraps
        // it.
        xlv_wait_send.setPullRefreshEnable(false);
        xlv_wait_send.setPullLoadEnable(true);
        xlv_wait_send.setXListViewListener(this);
        xlv_wait_send.setOnItemClickListener(this);
        xlv_wait_send.setPullLoadEnable(false); //底部加载框不显示

        //下拉刷新框
        swipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_wait_send);
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);
        // The spinner scales while moving to 100 px, and the offset below makes it rest 150 px
        // down without scaling.
        swipeRefresh.setProgressViewEndTarget(true, 100);
        swipeRefresh.setProgressViewOffset(false, 0 , 150);
        //刷新数据的回调
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out 2.5 s after the pull, and the spinner keeps turning until
                // onSuccess or onFailure stops it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo goes back to 1 here, though this tab's request sends no page
                        // number.
                        pageNo = 1;
                        initData(pageNo);
                    }
                }, 2500);
            }
        });
        xlv_wait_send.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefresh));

        view_Nodata = view.findViewById(R.id.ll_wait_send_orders_nodata);

        //注册广播
        if (receiver == null) {
        receiver = new SendGoodsSuccessReceiver();
        IntentFilter filter = new IntentFilter("sendGoodsSuccess");
        getActivity().registerReceiver(receiver, filter);
        }

        return view;
    }

    @Override
    public void initData(int pageNo) {

        // Only the token and store id are set; the pageNo argument is not put into the request.
        Params_Orders_WaitSend params_orders_waitSend = new Params_Orders_WaitSend();
        params_orders_waitSend.setToken(BaseApplication.getInstance().getToken());
        params_orders_waitSend.setStore_id(BaseApplication.getInstance().getStoreId());

        // The reply is delivered to this fragment's onSuccess or onFailure.
        httpClient = MyHttpClient.obtain(getActivity(),params_orders_waitSend,this).send();

    }

    private void initGoods() {

    }

    /**
     * Uses the Looper of the thread that constructs the fragment; message 0 redraws from
     * waitSendOrder.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case 0:

                    // With 0 orders the placeholder is shown and no adapter is made, so the
                    // adapter field still points to the previous one, if any.
                    if (waitSendOrder.getData().getOrderInfo().size() == 0){

                        xlv_wait_send.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);

                    }else {

                        xlv_wait_send.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);

                        // The adapter gets the whole parsed response and this fragment as its
                        // cancel listener; replacing it also changes what the receiver edits.
                        adapter = new OrdersWaitSendListAdapter(getActivity(), waitSendOrder,FragmentWaitSend.this);
                        xlv_wait_send.setAdapter(adapter);
                    }

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // The post lets onResume finish before the request goes out.
        if (isDataChange){

            //重新请求数据
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    initData(pageNo);
                }
            });
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Row i maps to order i-1 in the list, so rows are shifted by one; e.g. a tap at position
        // 3 opens the order at index 2, and 2 is sent as "position".
        intent = new Intent(getActivity(),OrderInfoActivity.class);
        intent.putExtra("order_id",waitSendOrder.getData().getOrderInfo().get(i-1).getOrder_id());
        intent.putExtra("position",i-1);
        intent.putExtra("order_status",0);
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {

        // The inherited progress dialog closes on every response, whatever its accessId.
        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }

        switch (accessId){

            // Only this request id is handled; any other id closes the dialog and nothing else.
            case R.id.order_wait_send:

                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
                Log.e("获取待发货订单Json--->",responseInfo.result);
                gson = new Gson();
                // Replaces the previous result before the message is sent, since the handler reads
                // this field.
                waitSendOrder = gson.fromJson(responseInfo.result, OrdersWaitSend.class);

                mHandler.sendEmptyMessage(0);


                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }

        // On failure the indicators stop and the old list or empty view stays on screen.
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

        Log.e("获取待发货订单Json失败--->",error+msg);

    }

    @Override
    public void onStart(int accessId) {

    }

    //待发货订单数据刷新的回调
    @Override
    public void onWaitSendOrderCancel(boolean isOrderCanceled) {

        // Calling onResume directly reloads at once on a cancel; false only clears the flag.
        isDataChange = isOrderCanceled;

        if (isOrderCanceled) {
            onResume();
        }

    }

    /**
     * Inner, non-static class, so it reaches the fragment's adapter field directly.
     */
    class SendGoodsSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //当发货成功，列表需要做数据上的刷新
            if ("sendGoodsSuccess".equals(intent.getAction())){

                //获取发货成功的订单在数组中的定位
                int position = intent.getIntExtra("position",0);

                // Out-of-range positions are ignored, and so is a broadcast that arrives before
                // any list has loaded, while the adapter is still null.
                if (adapter != null && position >= 0 && position < adapter.getCount()) {
                    // Edits the adapter in place, so the row disappears without a new request to
                    // the server.
                    adapter.removeData(position);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; without it the activity would keep
        // delivering to this receiver after the fragment is gone.
        getActivity().unregisterReceiver(receiver);
    }
}
