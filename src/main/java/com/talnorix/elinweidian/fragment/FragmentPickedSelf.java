/*
 * Lists picked-up orders fetched a page at a time from the server, with an empty-state view when
 * none come back. In this class, fetches start from initData(page): the swipe layout calls it with
 * page 1 after a 2.5 second delay, and onResume calls it with page 1 once a cancellation has been
 * reported. onSuccess parses the JSON into pickedSelfOrders and sends message 0 to mHandler, which
 * swaps in a new adapter or shows the empty view. The progress dialog and pageNo come from the
 * base fragment.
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

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrdersPickedSelfListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Orders_Picked_Self;
import com.talnorix.elinweidian.model.PickedSelfOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 待发货---已取货
 */
public class FragmentPickedSelf extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener,
        MyHttpClient.HttpCallBack, OrdersPickedSelfListAdapter.OnPickedSelfOrderCancleListener {
    private XListView xlvPicked;
    private MyHttpClient httpClient;
    private View view;
    private PickedSelfOrders pickedSelfOrders;
    private Gson gson;
    private MySwipeRefreshLayout swipeRefresh;
    /**
     * Set from the adapter's cancel callback and read by onResume; nothing in this class sets it
     * back to false, so after one cancellation every later resume reloads page 1.
     */
    private boolean isDataChange = false;
    private Intent intent;
    private View view_Nodata;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty order list hides the list and shows the no-data view. A list of
                    // four orders gets a new adapter, which also receives this fragment as its
                    // cancel listener.
                    if (pickedSelfOrders.getData().getOrderInfo().size() == 0) {
                        xlvPicked.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvPicked.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);
                        xlvPicked.setAdapter(new OrdersPickedSelfListAdapter(getActivity(), pickedSelfOrders, FragmentPickedSelf.this));
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordermanager_picked_self, null);
        xlvPicked = (XListView) view.findViewById(R.id.xlv_orders_management_picked);
        xlvPicked.setPullRefreshEnable(false);
        xlvPicked.setPullLoadEnable(true);
        xlvPicked.setXListViewListener(this);
        xlvPicked.setOnItemClickListener(this);
        // This later call overrides the setPullLoadEnable(true) above, so load-more ends up
        // disabled.
        xlvPicked.setPullLoadEnable(false);
        swipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_picked);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swipeRefresh.setProgressViewEndTarget(true, 100);
        // Being called last, this sets the spinner's scale flag and end point, so it travels from
        // 0 to 150 pixels without scaling.
        swipeRefresh.setProgressViewOffset(false, 0, 150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2500 ms after the gesture, then resets the inherited pageNo to
                // 1 so the first page is requested again.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initData(pageNo);
                    }
                }, 2500);
            }
        });
        xlvPicked.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefresh));
        view_Nodata = view.findViewById(R.id.ll_picked_orders_nodata);
        return view;
    }

    private void initGoods() {
    }

    @Override
    public void initData(int page) {
        // Token and store id are read from the application on each call, so every request uses
        // their current values.
        Params_Orders_Picked_Self paramsOrdersPickedSelf = new Params_Orders_Picked_Self();
        paramsOrdersPickedSelf.setToken(BaseApplication.getInstance().getToken());
        paramsOrdersPickedSelf.setStore_id(BaseApplication.getInstance().getStoreId());
        // The page number is sent as text, so page 1 becomes "1".
        paramsOrdersPickedSelf.setPageNo(page + "");
        httpClient = MyHttpClient.obtain(getActivity(), paramsOrdersPickedSelf, this).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload is posted rather than run inline, and it happens only after a cancellation
        // has set isDataChange.
        if (isDataChange) {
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

    /**
     * Tapping an order in this list does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is closed for every response, whatever its access id.
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        switch (accessId) {
            // Only this access id is parsed; the new object replaces the previous one before
            // message 0 is sent to the handler.
            case R.id.orders_picked_self:
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                Log.e("获取已取货订单Json--->", responseInfo.result);
                gson = new Gson();
                pickedSelfOrders = gson.fromJson(responseInfo.result, PickedSelfOrders.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // pickedSelfOrders is left untouched on failure, so the list keeps showing the last
        // successful result.
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        Log.e("获取已取货订单Json失败--->", error + msg);
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 回调更新---已取货订单
     */
    @Override
    public void onWaitSendOrderCancel(boolean isOrderCanceled) {
        // onResume is called directly so the reload starts now rather than at the next lifecycle
        // resume; this call also runs super.onResume().
        isDataChange = isOrderCanceled;
        if (isOrderCanceled) {
            onResume();
        }
    }
}
