/*
 * Shows completed (received) orders in a list filled from a paged server request. initData(index)
 * builds the request from the application's token and store id plus the page number. onSuccess
 * parses the JSON into ordersCompleted and sends message 0, and mHandler then installs a new
 * adapter or shows the empty view. The swipe layout resets pageNo to 1 and requests that page, and
 * tapping a row opens the order details screen with the order id, status 3 and the order's comment
 * flag.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrdersReceivedListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersCompleted;
import com.talnorix.elinweidian.model.Params_Orders_Completed;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 待发货---已收货，（已完成）
 */
public class FragmentReceived extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack {
    private XListView xlv_received;
    private MyHttpClient httpClient;
    private View view;
    /**
     * Last parsed response; the handler and onItemClick both read it, so both rely on a successful
     * load having happened first.
     */
    private OrdersCompleted ordersCompleted;
    private Gson gson;
    private Params_Orders_Completed paramsOrdersCompleted;
    private MySwipeRefreshLayout swipeRefresh;
    private Intent intent;
    private View view_Nodata;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Zero orders show the empty view; otherwise the list is shown and a fresh
                    // adapter replaces any previous one.
                    if (ordersCompleted.getData().getOrderInfo().size()==0){
                        xlv_received.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);
                    }else {
                        xlv_received.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);
                        xlv_received.setAdapter(new OrdersReceivedListAdapter(getActivity(),ordersCompleted));
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordermanager_completed,null);
        xlv_received = (XListView) view.findViewById(R.id.xlv_orders_management_received);
        xlv_received.setPullRefreshEnable(false);
        xlv_received.setPullLoadEnable(true);
        xlv_received.setXListViewListener(this);
        xlv_received.setOnItemClickListener(this);
        // This overrides the earlier setPullLoadEnable(true), leaving load-more disabled.
        xlv_received.setPullLoadEnable(false);
        swipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_received);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        swipeRefresh.setProgressViewEndTarget(true,100);
        swipeRefresh.setProgressViewOffset(false,0,150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the picked-up list, the reload is posted with no delay, so it runs on the
                // handler's next pass.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initData(pageNo);
                    }
                });
            }
        });
        xlv_received.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefresh));
        view_Nodata = view.findViewById(R.id.ll_received_orders_nodata);
        return view;
    }

    @Override
    public void initData(int index) {
        paramsOrdersCompleted = new Params_Orders_Completed();
        paramsOrdersCompleted.setToken(BaseApplication.getInstance().getToken());
        paramsOrdersCompleted.setStore_id(BaseApplication.getInstance().getStoreId());
        // The index is sent as text, so page 1 is sent as "1".
        paramsOrdersCompleted.setPageNo(index+"");
        httpClient = MyHttpClient.obtain(getActivity(),paramsOrdersCompleted,this).send();
    }

    /**
     * Only the base behavior runs on resume; this list does not reload when the user returns to
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        intent = new Intent(getActivity(),OrderInfoActivity.class);
        // Row i maps to order i-1, so tapping row 1 opens the first order; the same index is used
        // to read the comment flag below.
        intent.putExtra("order_id",ordersCompleted.getData().getOrderInfo().get(i-1).getOrder_id());
        // Status 3 is passed for every order in this list.
        intent.putExtra("order_status",3);
        intent.putExtra("isComment",ordersCompleted.getData().getOrderInfo().get(i-1).getIsComment());  //是否已评
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        // Only the completed-orders access id is parsed, while the dialog is closed for any id.
        switch (accessId){
            case R.id.order_completed:
                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
                Log.e("获取已完成订单Json-->",responseInfo.result);
                gson = new Gson();
                ordersCompleted = gson.fromJson(responseInfo.result,OrdersCompleted.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        Log.e("获取已完成订单失败",error+msg);
        // Besides the log, the failure is shown to the user as a short toast holding the error and
        // message text.
        Toast.makeText(getActivity(),"err:"+error+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(int accessId) {

    }
}
