/*
 * Shows the store's orders that wait for self pickup (待自取) as a list, or a no-data view when none
 * come back. initData posts the token, store id and page number through MyHttpClient, and this
 * fragment receives the reply. onSuccess parses it into waitPickSelfOrders and sends message 0 to
 * mHandler, which switches views and hands the whole parsed object to a new adapter. A pull on the
 * swipe layout and a cancel reported by that adapter both lead back to initData, always for page
 * 1, and share mHandler, the parsed result and the swipe layout.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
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
import com.talnorix.elinweidian.adapter.OrdersWaitPickSelfListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Orders_WaitPick_Self;
import com.talnorix.elinweidian.model.WaitPickSelfOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 订单管理_待自取Fragment
 */

public class FragmentWaitPickSelf extends BaseFragment implements XListView.IXListViewListener ,AdapterView.OnItemClickListener , MyHttpClient.HttpCallBack,OrdersWaitPickSelfListAdapter.OnWaitPickSelfOrderCancleListener{

    private Intent intent;
    /**
     * Written only by onWaitSendOrderCancel; while true, each onResume fetches page 1 again, until
     * a later callback passes false.
     */
    private boolean isDataChange = false;

    private View view;

    private XListView xlvWaitPickSelf;
    private MyProgressDialog progressDialog;
    private WaitPickSelfOrders waitPickSelfOrders;
    private MyHttpClient httpClient;
    private Gson gson;

    private MySwipeRefreshLayout swipeRefresh;

    private View view_Nodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root the layout's own layout_ attributes are dropped; the fragment framework
        // places the returned view.
        view = inflater.inflate(R.layout.fragment_ordermanager_waitpick_self,null);

        xlvWaitPickSelf = (XListView) view.findViewById(R.id.xlv_orders_management_pick_self);
        // Pull-to-refresh comes from the swipe layout around the list, not from the list's header.
        xlvWaitPickSelf.setPullRefreshEnable(false);
        xlvWaitPickSelf.setPullLoadEnable(true);
        xlvWaitPickSelf.setXListViewListener(this);
        xlvWaitPickSelf.setOnItemClickListener(this);
        xlvWaitPickSelf.setPullLoadEnable(false); //底部加载框不显示

        //下拉刷新框
        swipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_pick_self);
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);
        // The spinner grows in on its way to 100 px, and the offset below leaves it resting 150 px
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
                        // The page is passed as a literal 1, unlike the other tabs, so the
                        // inherited pageNo is left unchanged by a pull.
                        initData(1);
                    }
                }, 2500);
            }
        });
        xlvWaitPickSelf.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefresh));

        view_Nodata = view.findViewById(R.id.ll_pick_self_orders_nodata);

        return view;
    }

    @Override
    public void initData(int pageNo) {

        // A new parameter object per request; the page number is turned into a string, so 1 is
        // sent as "1".
        Params_Orders_WaitPick_Self paramsOrdersWaitPickSelf = new Params_Orders_WaitPick_Self();
        paramsOrdersWaitPickSelf.setToken(BaseApplication.getInstance().getToken());
        paramsOrdersWaitPickSelf.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrdersWaitPickSelf.setPageNo(pageNo + "");

        // send() makes the call; onSuccess or onFailure of this fragment gets the result.
        httpClient = MyHttpClient.obtain(getActivity(),paramsOrdersWaitPickSelf,this).send();

    }

    private void initGoods() {

    }

    /**
     * Created on the constructing thread's Looper; message 0 is the only one handled, and it
     * redraws from the latest parsed response.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case 0:

                    // An empty order list, 0 items, shows the placeholder and hides the list; the
                    // old adapter is left in place, just not visible.
                    if (waitPickSelfOrders.getData().getOrderInfo().size() == 0){

                        xlvWaitPickSelf.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);

                    }else {

                        xlvWaitPickSelf.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);

                        // Unlike the stocking tab, the adapter gets the whole response object
                        // rather than just its order list, and it reports cancels back to this
                        // fragment.
                        xlvWaitPickSelf.setAdapter(new OrdersWaitPickSelfListAdapter(getActivity(),waitPickSelfOrders,FragmentWaitPickSelf.this));
                    }

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Once the flag is set, returning to this tab re-requests page 1; the post delays the
        // request until onResume has finished.
        if (isDataChange){

            //重新请求数据
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    initData(1);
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

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {

        // The dialog closed here is the inherited myProgressDialog, not the progressDialog field
        // declared in this class.
        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }

        switch (accessId){

            // Any other accessId closes the dialog and does nothing more, so the spinner keeps
            // turning.
            case R.id.orders_wait_pick_self:

                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
                Log.e("获取待自取订单Json--->",responseInfo.result);
                gson = new Gson();
                // The new result replaces the old one before message 0 is sent, because the
                // handler reads this field.
                waitPickSelfOrders = gson.fromJson(responseInfo.result, WaitPickSelfOrders.class);

                mHandler.sendEmptyMessage(0);

                break;

        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

        // A failed request stops the dialog and the spinner and leaves the current list or empty
        // view as it is.
        if (myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }

        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

        Log.e("获取待自取订单Json失败--->",error+msg);

    }

    @Override
    public void onStart(int accessId) {

    }

    //待自取订单数据刷新的回调
    @Override
    public void onWaitSendOrderCancel(boolean isOrderCanceled) {

        // Calling onResume here gives an immediate reload when an order is cancelled; false just
        // resets the flag.
        isDataChange = isOrderCanceled;

        if (isOrderCanceled) {
            onResume();
        }

    }

}
