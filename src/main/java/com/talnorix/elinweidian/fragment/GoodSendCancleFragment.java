/*
 * Shows the store's canceled delivery orders as a paged list. Swiping down resets pageNo to 1; the
 * footer load-more raises it; both call initData, which sends a Params_Canceled_Orders request
 * with this fragment as callback. onSuccess parses the JSON and posts message 0 to replace the
 * list or 1 to append a page, and mHandler applies it to the views.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrdersCanceledListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrderCanceld;
import com.talnorix.elinweidian.model.Params_Canceled_Orders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * Each callback checks the bound views for null, because responses may arrive after onDestroyView.
 */
public class GoodSendCancleFragment extends BaseFragment
        implements XListView.IXListViewListener, AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack, View.OnClickListener {


    @Bind(R.id.xlv_good_send_canceled)
    XListView xlvGoodSendCanceled;
    @Bind(R.id.swipe_good_send_canceled)
    MySwipeRefreshLayout swipeGoodSendCanceled;
    private View view;

    private Intent intent;
    private Gson gson = new Gson();
    private OrderCanceld orderCanceled;
    /**
     * Holds only the latest extra page until the handler appends it to orderCanceled.
     */
    private OrderCanceld orderCanceldMore;
    private OrdersCanceledListAdapter ordersCanceledListAdapter;

    private Params_Canceled_Orders params_canceled_orders;
    private MyHttpClient httpClient;
    /**
     * Set by initData from the page index and read by onSuccess and onFailure to choose between
     * replace and append.
     */
    private boolean isLoadMore = false;
    private View view_Nodata;

    /**
     * XListView pull-refresh is disabled so only the swipe layout refreshes; load-more is enabled
     * and the no-data view is looked up for later toggling.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_good_send_cancle, container, false);
        ButterKnife.bind(this, view);

        xlvGoodSendCanceled.setPullRefreshEnable(false);
        xlvGoodSendCanceled.setPullLoadEnable(true);
        xlvGoodSendCanceled.setXListViewListener(this);
        xlvGoodSendCanceled.setOnItemClickListener(this);

        swipeGoodSendCanceled.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swipeGoodSendCanceled.setProgressViewEndTarget(true, 100);
        swipeGoodSendCanceled.setProgressViewOffset(false, 0, 150);
        //下拉刷新
        swipeGoodSendCanceled.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting isLoadMore and re-enabling load-more restores paging after a
                        // page came back empty.
                        mHandler.post(new Runnable() {
                            public void run() {
                                xlvGoodSendCanceled.setPullLoadEnable(true);
                                isLoadMore = false;
                                pageNo = 1;
                                initData(pageNo);
                            }
                        });
                    }
                }
        );

        xlvGoodSendCanceled.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeGoodSendCanceled));
        view_Nodata = view.findViewById(R.id.ll_cancel_send_nodata);

        return view;

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Any index other than 1 counts as load-more: initData(2) sets isLoadMore true and sends
     * pageNo "2". Token and store id come from the application each call.
     */
    @Override
    public void initData(int index) {
        if (index == 1) {
            isLoadMore = false;
        } else {
            isLoadMore = true;
        }
        params_canceled_orders = new Params_Canceled_Orders();
        params_canceled_orders.setToken(BaseApplication.getInstance().getToken());
        params_canceled_orders.setStore_id(BaseApplication.getInstance().getStoreId());
        params_canceled_orders.setPageNo(index + "");
        httpClient = MyHttpClient.obtain(getActivity(), params_canceled_orders, this).send();

    }

    /**
     * Row positions are one above the order index, so position 1 opens the first loaded order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("order_status", 2);
        intent.putExtra("order_id", orderCanceled.getData().getOrderInfo().get(position - 1).getOrder_id());

        getActivity().startActivity(intent);

    }


    /**
     * Only the order_cancel response is used; it is dropped if the swipe layout is already
     * unbound.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        switch (accessId) {
            case R.id.order_cancel:
                if (swipeGoodSendCanceled == null) {
                    break;
                }
                Log.e("获取已取消订单Json-->", responseInfo.result);
                if (swipeGoodSendCanceled.isRefreshing()) {
                    swipeGoodSendCanceled.setRefreshing(false);
                }
                if (isLoadMore) {
                    orderCanceldMore = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    orderCanceled = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    // A fresh adapter over the first page's list replaces any pages appended
                    // before the refresh.
                    ordersCanceledListAdapter = new OrdersCanceledListAdapter(
                            getActivity(), orderCanceled.getData().getOrderInfo());
                    mHandler.sendEmptyMessage(0);
                }

                break;
        }
    }

    /**
     * Unlike onSuccess this does not filter by accessId. When the view is gone it returns before
     * the rollback, so pageNo keeps the failed page.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        if (swipeGoodSendCanceled == null)
            return;
        if (swipeGoodSendCanceled.isRefreshing()) {
            swipeGoodSendCanceled.setRefreshing(false);
        }
        // Undoes the increment from onLoadMore, so page 3 failing leaves pageNo at 2 and the next
        // load-more retries 3.
        if (isLoadMore) {
            pageNo = pageNo - 1;
        }
        onload();

    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Empty because pull-refresh on the list is disabled; refresh comes from the swipe layout.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * pageNo is raised on the handler, then initData takes the append path since the index exceeds
     * 1.
     */
    @Override
    public void onLoadMore() {

        mHandler.post(new Runnable() {
            public void run() {
                pageNo = pageNo + 1;
                initData(pageNo);
            }
        });

    }

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (xlvGoodSendCanceled == null)
                return;
            switch (msg.what) {
                case 0:
                    // An empty first page swaps the list for the no-data view.
                    if (orderCanceled.getData().getOrderInfo().size() == 0) {
                        xlvGoodSendCanceled.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvGoodSendCanceled.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);
                        xlvGoodSendCanceled.setAdapter(ordersCanceledListAdapter);
                    }
                    break;
                case 1:
                    // An extra page is merged into the first page's list and the adapter updated;
                    // an empty page shows a no-more toast and turns load-more off until the next
                    // refresh.
                    if (orderCanceldMore.getData().getOrderInfo().size() > 0) {
                        orderCanceled.getData().getOrderInfo().
                                addAll(orderCanceldMore.getData().getOrderInfo());
                        ordersCanceledListAdapter.updata(orderCanceled.getData().getOrderInfo());
                        onload();
                    } else {
                        Toast.makeText(getActivity(), "已无更多", Toast.LENGTH_SHORT).show();
                        xlvGoodSendCanceled.setPullLoadEnable(false);
                    }

                    break;
            }
        }
    };

    /**
     * After unbinding the view fields are null, which the handler and callbacks test for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stops both the footer load-more and header refresh indicators of the list.
     */
    private void onload() {
        xlvGoodSendCanceled.stopLoadMore();
        xlvGoodSendCanceled.stopRefresh();
    }

}
