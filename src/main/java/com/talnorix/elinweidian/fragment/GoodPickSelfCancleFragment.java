/*
 * Shows the store's canceled self-pickup orders as a paged list. A swipe-down resets pageNo to 1
 * and a footer load-more raises it; both call initData, which sends a request with this fragment
 * as the HTTP callback. onSuccess parses the JSON with Gson and posts message 0 or 1 to mHandler,
 * which either installs a fresh adapter or appends the page. The isLoadMore flag, set in initData
 * and read in the callbacks, picks the branch.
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
import com.talnorix.elinweidian.model.Params_Canceled_Orders_New;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 自取模块的已取消订单Fragment
 */
public class GoodPickSelfCancleFragment extends BaseFragment
        implements XListView.IXListViewListener, AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack, View.OnClickListener {


    /**
     * Set by the generated binder in onCreateView and cleared in onDestroyView, which is why the
     * callbacks and handler check these views for null.
     */
    @Bind(R.id.xlv_good_pickself_canceled)
    XListView xlvGoodPickselfCanceled;
    @Bind(R.id.swipe_good_pickself_canceled)
    MySwipeRefreshLayout swipeGoodPickselfCanceled;
    private View view;

    private Intent intent;
    private Gson gson = new Gson();
    /**
     * First-page result; its order list grows as later pages are appended, and item clicks index
     * into it.
     */
    private OrderCanceld orderCanceled;
    /**
     * Holds only the latest extra page until message 1 merges it.
     */
    private OrderCanceld orderCanceldMore;
    private OrdersCanceledListAdapter ordersCanceledListAdapter;

    private Params_Canceled_Orders_New paramsCanceledOrdersNew;

    private MyHttpClient httpClient;

    private boolean isLoadMore = false;
    private View view_Nodata;

    /**
     * The XListView's own pull-refresh is turned off so refreshing comes only from the swipe
     * layout, while footer load-more stays on. No request is sent here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_good_pick_self_cancle, container, false);
        ButterKnife.bind(this, view);

        xlvGoodPickselfCanceled.setPullRefreshEnable(false);
        xlvGoodPickselfCanceled.setPullLoadEnable(true);
        xlvGoodPickselfCanceled.setXListViewListener(this);
        xlvGoodPickselfCanceled.setOnItemClickListener(this);

        swipeGoodPickselfCanceled.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swipeGoodPickselfCanceled.setProgressViewEndTarget(true, 100);
        swipeGoodPickselfCanceled.setProgressViewOffset(false, 0, 150);
        //下拉刷新
        swipeGoodPickselfCanceled.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Re-enabling load-more undoes the switch-off made when an earlier page
                        // came back empty.
                        mHandler.post(new Runnable() {
                            public void run() {
                                xlvGoodPickselfCanceled.setPullLoadEnable(true);
                                isLoadMore = false;
                                pageNo = 1;
                                initData(pageNo);
                            }
                        });
                    }
                }
        );

        xlvGoodPickselfCanceled.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeGoodPickselfCanceled));
        view_Nodata = view.findViewById(R.id.ll_cancel_pickself_nodata);


        return view;

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Index 1 means a fresh load and any other index an extra page, so initData(3) sets isLoadMore
     * true and sends pageNo "3". A new params object with the application's token and store id is
     * built each call.
     */
    @Override
    public void initData(int index) {
        if (index == 1) {
            isLoadMore = false;
        } else {
            isLoadMore = true;
        }
        paramsCanceledOrdersNew = new Params_Canceled_Orders_New();
        paramsCanceledOrdersNew.setToken(BaseApplication.getInstance().getToken());
        paramsCanceledOrdersNew.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsCanceledOrdersNew.setPageNo(index + "");
        httpClient = MyHttpClient.obtain(getActivity(), paramsCanceledOrdersNew, this).send();

    }

    /**
     * The position is reduced by one before indexing the loaded orders, so the row at position 1
     * opens order 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("order_status", 2);
        intent.putExtra("order_id", orderCanceled.getData().getOrderInfo().get(position - 1).getOrder_id());

        getActivity().startActivity(intent);

    }


    /**
     * Only the canceled self-pickup request is handled; if the views were already unbound the
     * result is dropped.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        switch (accessId) {
            case R.id.order_cancel_pick_self:
                if (swipeGoodPickselfCanceled == null) {
                    break;
                }
                if (swipeGoodPickselfCanceled.isRefreshing()) {
                    swipeGoodPickselfCanceled.setRefreshing(false);
                }
                Log.e("获取待自取已取消订单Json-->", responseInfo.result);
                if (isLoadMore) {
                    orderCanceldMore = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    orderCanceled = gson.fromJson(responseInfo.result, OrderCanceld.class);
                    // A new adapter per first page means a refresh discards all pages loaded
                    // before it.
                    ordersCanceledListAdapter = new OrdersCanceledListAdapter(
                            getActivity(), orderCanceled.getData().getOrderInfo());
                    mHandler.sendEmptyMessage(0);
                }
                break;
        }
    }

    /**
     * pageNo is rolled back before the view check, so a later load-more asks for the same page
     * again: page 3 fails, pageNo drops to 2, and the next load-more requests 3.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        if (accessId != R.id.order_cancel_pick_self)
            return;
        if (isLoadMore)
            pageNo = pageNo - 1;
        if (swipeGoodPickselfCanceled == null)
            return;
        swipeGoodPickselfCanceled.setRefreshing(false);
        onload();
        Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Left empty because the XListView's pull-refresh is disabled in onCreateView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * The increment runs on the handler, then initData sees an index above 1 and takes the append
     * path.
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
            if (xlvGoodPickselfCanceled == null)
                return;
            switch (msg.what) {
                case 0:
                    // An empty first page hides the list and shows the no-data view instead.
                    if (orderCanceled.getData().getOrderInfo().size() == 0) {
                        xlvGoodPickselfCanceled.setVisibility(View.GONE);
                        view_Nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvGoodPickselfCanceled.setVisibility(View.VISIBLE);
                        view_Nodata.setVisibility(View.GONE);
                        xlvGoodPickselfCanceled.setAdapter(ordersCanceledListAdapter);
                    }
                    break;
                case 1:
                    // A non-empty page is appended and pushed to the adapter; an empty one shows a
                    // no-more toast and disables load-more until the next swipe refresh.
                    if (orderCanceldMore.getData().getOrderInfo().size() > 0) {
                        orderCanceled.getData().getOrderInfo().
                                addAll(orderCanceldMore.getData().getOrderInfo());
                        ordersCanceledListAdapter.updata(orderCanceled.getData().getOrderInfo());
                        onload();
                    } else {
                        Toast.makeText(getActivity(), "已无更多", Toast.LENGTH_SHORT).show();
                        xlvGoodPickselfCanceled.setPullLoadEnable(false);
                    }
                    break;
            }
        }
    };

    /**
     * Unbinding nulls the view fields, which the callbacks test so late responses leave dead views
     * alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void onload() {
        xlvGoodPickselfCanceled.stopLoadMore();
        xlvGoodPickselfCanceled.stopRefresh();
    }

}
