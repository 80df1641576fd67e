/*
 * Shows a store's canceled (refund) orders in a paged list with two tabs, delivery (flag 1) and
 * pick-up (flag 2). Tab switches, swipe refresh and pull-up load-more all go through initData,
 * which builds the request for the current flag and sends it with MyHttpClient. Replies come back
 * to onSuccess or onFailure. onSuccess parses the JSON with Gson and passes control to mHandler,
 * which either replaces the list (message 0) or appends a page (message 1). The paths share flag,
 * isLoadMore and pageNo (held by BaseFragment), so each must be set before the request it affects
 * is sent.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrdersCanceledListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrderCanceld;
import com.talnorix.elinweidian.model.Params_Canceled_Orders;
import com.talnorix.elinweidian.model.Params_Canceled_Orders_New;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 已取消订单
 */
public class FragmentCanceled extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack, View.OnClickListener {

    private View view;
    //已取消订单
    private XListView xvl_canceled;

    /**
     * Made anew for each first-page reply; load-more pages reach it through updata instead of a
     * new adapter.
     */
    private OrdersCanceledListAdapter ordersCanceledListAdapter;
    /**
     * The list on screen: load-more pages are appended into its order list, and item clicks index
     * into it.
     */
    private OrderCanceld orderCanceled;
    /**
     * Only the latest load-more page, kept apart so message 1 can merge it into orderCanceled.
     */
    private OrderCanceld orderCanceldMore;

    //没有数据的项
    private View view_Nodata;

    //下拉刷新
    private MySwipeRefreshLayout swipeRefresh;

    //参数类
    private Params_Canceled_Orders params_canceled_orders;
    /**
     * Request parameters for the pick-up tab, built fresh on each flag 2 request.
     */
    private Params_Canceled_Orders_New paramsCanceledOrdersNew;

    private MyHttpClient httpClient;
    //数据解析类
    private Gson gson = new Gson();

    private Intent intent;

    //判断是获取的外卖还是自取   1代表是外卖，2代表是自取
    private int flag = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordermanager_canceled, null);
        xvl_canceled = (XListView) view.findViewById(R.id.xlv_orders_management_canceled);
        // The list's own pull refresh is off, because refreshing is done by the surrounding swipe
        // layout; only pull-up load-more uses the list's listener.
        xvl_canceled.setPullRefreshEnable(false);
        xvl_canceled.setPullLoadEnable(true);
        xvl_canceled.setXListViewListener(this);
        xvl_canceled.setOnItemClickListener(this);
        //外卖退货退款
        rgOrderCancel= (RadioGroup) view.findViewById(R.id.rg_order_cancel);
        rbCancel1= (RadioButton) view.findViewById(R.id.rb_order_manage_cancel_1);
        rbCancel2= (RadioButton) view.findViewById(R.id.rb_order_manage_cancel_2);

        // A tab switch clears the shown list, sets flag and reloads page 1 of the chosen type.
        // orderCanceled may still be null here if no response has arrived yet.
        rgOrderCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_order_manage_cancel_1){
                    if(orderCanceled!=null && orderCanceled.getData().getOrderInfo().size()!=0){
                        orderCanceled.getData().getOrderInfo().clear();
                    }
                    //外卖退货退款
                    flag=1;
                    //加载外卖退货退款数据
                    initData(1);
                }

                if(checkedId==R.id.rb_order_manage_cancel_2){
                    if(orderCanceled!=null && orderCanceled.getData().getOrderInfo().size()!=0){
                        orderCanceled.getData().getOrderInfo().clear();
                    }
                    //自取退货退款
                    flag=2;
                    //加载自取退货退款
                    initData(1);
                }
            }
        });
        swipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_canceled);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary, R.color.colorPrimary);
        // 设置进度view下拉的起始点和结束点, 是否缩放
        swipeRefresh.setProgressViewEndTarget(true, 100);
        swipeRefresh.setProgressViewOffset(false, 0, 150);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新
                // Posting runs the reload on a later pass of the main queue rather than inside the
                // gesture callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //刷新
                        isLoadMore=false;

                        initData(1);
                    }
                });
            }
        });

        xvl_canceled.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefresh));

        // Shown in place of the list when a first-page reply has no orders.
        view_Nodata = view.findViewById(R.id.ll_cancel_orders_nodata);

        return view;
    }

    //判断当前状态
    private boolean isLoadMore=false;

    @Override
    public void initData(int index) {

        if(index==1){
            isLoadMore=false;
            pageNo=index;
        }else{
            isLoadMore=true;
        }


        //外卖退货退款按钮被选中
        if (flag==1) {
            // Each request carries the session token, store id and page number as text, so page 3
            // is sent as "3".
            params_canceled_orders = new Params_Canceled_Orders();
            params_canceled_orders.setToken(BaseApplication.getInstance().getToken());
            params_canceled_orders.setStore_id(BaseApplication.getInstance().getStoreId());
            params_canceled_orders.setPageNo("" + index);

            //请求网络
            httpClient = MyHttpClient.obtain(getActivity(), params_canceled_orders, this).send();
        }

        //自取退货退款按钮被选中
        if(flag==2){
            // Same fields as the delivery request, in the pick-up parameter class; the reply is
            // told apart in onSuccess by its access id.
            paramsCanceledOrdersNew = new Params_Canceled_Orders_New();
            paramsCanceledOrdersNew.setToken(BaseApplication.getInstance().getToken());
            paramsCanceledOrdersNew.setStore_id(BaseApplication.getInstance().getStoreId());
            paramsCanceledOrdersNew.setPageNo("" + index);
            //请求网络
            httpClient = MyHttpClient.obtain(getActivity(), paramsCanceledOrdersNew, this).send();
        }


    }

    /**
     * 释放上拉加载的状态
     */
    private void onload(){
        // Clears both the load-more and refresh indicators; called after a page is merged and
        // after any failure.
        xvl_canceled.stopLoadMore();
        xvl_canceled.stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list's pull refresh is disabled in onCreateView, so nothing reaches this callback to act
     * on.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageNo is raised inside the posted task, just before the request; onFailure lowers it
        // again if that page fails.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                pageNo++;
                initData(pageNo);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The details screen gets status 2 and the tapped order's id.
        intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("order_status",2);
        // The tapped position is one above the order's index in orderCanceled, so position 1 reads
        // the first order.
        intent.putExtra("order_id", orderCanceled.getData().getOrderInfo().get(i-1).getOrder_id());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accssId) {
        //关闭等待框
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        // Each case matches one request type by its id and is dropped when flag has moved to the
        // other tab, so a late reply for the old tab can't replace the list now shown.
        switch (accssId) {
            case R.id.order_cancel:
                if (flag != 1) {
                    break;
                }
                Log.e("获取已取消订单Json-->", responseInfo.result);
                if (swipeRefresh.isRefreshing()){
                    //关闭下拉更新状态
                    swipeRefresh.setRefreshing(false);
                }
                //判断是否是加载更多
                if(isLoadMore){
                    // Parsed into a separate object so the shown list stays as it is until message
                    // 1 merges it.
                    orderCanceldMore=gson.fromJson(responseInfo.result,OrderCanceld.class);
                    mHandler.sendEmptyMessage(1);
                }else {
                    orderCanceled = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    // The adapter is built here but attached only by message 0, and only when the
                    // list has rows.
                    ordersCanceledListAdapter = new OrdersCanceledListAdapter(getActivity(), orderCanceled.getData().getOrderInfo());
                    mHandler.sendEmptyMessage(0);
                }

                break;

            // Same steps as the delivery case, for replies to flag 2 requests.
            case R.id.order_cancel_pick_self:
                if (flag != 2) {
                    break;
                }
                if (swipeRefresh.isRefreshing()){
                    //关闭下拉更新状态
                    swipeRefresh.setRefreshing(false);
                }
                Log.e("获取待自取已取消订单Json-->", responseInfo.result);
                //判断是否是加载更多
                if(isLoadMore){
                    orderCanceldMore=gson.fromJson(responseInfo.result,OrderCanceld.class);
                    mHandler.sendEmptyMessage(1);
                }else {
                    orderCanceled = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    ordersCanceledListAdapter = new OrdersCanceledListAdapter(getActivity(), orderCanceled.getData().getOrderInfo());
                    mHandler.sendEmptyMessage(0);
                }
                break;
        }
    }

    /**
     * Clears the dialog and swipe spinner and, for a failed load-more, rolls pageNo back. For
     * example, onLoadMore turns 2 into 3, the page-3 request fails, and pageNo returns to 2, so
     * the next pull-up asks for page 3 again.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accssId) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        if (isLoadMore) {
            pageNo--;
        }
        onload();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Created on the thread that builds the fragment and runs view changes on its looper after a
     * parse: message 0 shows a first page, message 1 appends one.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://刷新
                    // Every fresh first page turns load-more back on, after an empty page may have
                    // turned it off.
                    xvl_canceled.setPullLoadEnable(true);

                    // An empty first page hides the list and shows the no-data view; the list
                    // keeps whatever adapter it had.
                    if(orderCanceled.getData().getOrderInfo().size()==0){
                        xvl_canceled.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);
                    }else{
                        xvl_canceled.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);
                        xvl_canceled.setAdapter(ordersCanceledListAdapter);
                    }

                    break;
                case 1://加载更多
                    // A non-empty page is appended and the adapter gets the combined list, so 10
                    // shown orders plus a 10-row page leaves 20.
                    if(orderCanceldMore.getData().getOrderInfo().size()>0){
                        orderCanceled.getData().getOrderInfo().addAll(orderCanceldMore.getData().getOrderInfo());
                        ordersCanceledListAdapter.updata(orderCanceled.getData().getOrderInfo());
                        onload();
                    }else{
                        Toast.makeText(getActivity(),"已无更多",Toast.LENGTH_SHORT).show();
                        // An empty page stops further load-more requests. A fresh page load turns
                        // it back on.
                        xvl_canceled.setPullLoadEnable(false);
                    }

                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {

    }

    //外卖退货退款
    private RadioGroup rgOrderCancel;

    //外卖退货退款
    private RadioButton rbCancel1;

    //自取退货退款
    private RadioButton rbCancel2;


}
