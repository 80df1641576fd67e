/*
 * Lists the store's shipped orders and reloads them after an order is confirmed received or
 * cancelled. initData sends a request with the application's token, store id and type "1".
 * onSuccess parses the reply into ordersHasSend and posts message 0, and mHandler then either
 * shows the no-data view or sets a new OrderSendingListAdapter. The adapter reports back through
 * orderReceivedSucess and onSendingOrderCancel, whose flags isSended and isDataChange decide
 * whether onResume reloads. pageNo and myProgressDialog are inherited from BaseFragment.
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
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrderSendingListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersHasSend;
import com.talnorix.elinweidian.model.Params_HasSend_Orders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 发货管理<已发货订单>--<全部订单>
 */
public class FragmentOrderSendingAll extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack, OrderSendingListAdapter.OnOrderReceivedConfirmListener, OrderSendingListAdapter.OnSendingOrderCancleListener {

	private XListView xlv_sending_all;
	private View view;
	private Gson gson;
	private Params_HasSend_Orders params_hasSend;
	private MyHttpClient httpClient;
	private OrdersHasSend ordersHasSend;
	private Intent intent;
	private MySwipeRefreshLayout mySwipeRefresh;
	/**
	 * isSended and isDataChange hold the last outcome the adapter reported; if either is true,
	 * onResume reloads.
	 */
	private boolean isSended = false;
	private boolean isDataChange = false;
	private View view_Nodata;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_order_sending_all, null);
		xlv_sending_all = (XListView) view.findViewById(R.id.xlv_orders_management_sending_all);
		xlv_sending_all.setXListViewListener(this); //XListView的监听
		xlv_sending_all.setPullLoadEnable(true);
		xlv_sending_all.setPullRefreshEnable(false);
		xlv_sending_all.setOnItemClickListener(this);
		// This later call overrides the true set above and leaves load-more off; with pull-refresh
		// also off, refreshing is done through mySwipeRefresh.
		xlv_sending_all.setPullLoadEnable(false);
		mySwipeRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_sending_all);
		mySwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary); //下拉刷新圈颜色均为colorPrimary
		mySwipeRefresh.setProgressViewEndTarget(true, 100);
		mySwipeRefresh.setProgressViewOffset(false, 0, 150);
		mySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() { //实现自带的下拉刷新监听
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Swipe refresh goes back to the first page after 2000 ms; the spinner is
						// stopped in onSuccess or onFailure.
						pageNo = 1;
						initData(pageNo);
					}
				}, 2000);
			}
		});
		xlv_sending_all.setOnScrollListener(new SwpipeListViewOnScrollListener(mySwipeRefresh));
		view_Nodata = view.findViewById(R.id.ll_order_sending_all_no_data);
		return view;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// An empty order list hides the list and shows view_Nodata; otherwise a new
					// adapter replaces the old one, built from the parsed data with this fragment
					// as both listeners.
					if (ordersHasSend.getData().getOrderInfo().size() == 0) {
						xlv_sending_all.setVisibility(View.GONE);
						view_Nodata.setVisibility(View.VISIBLE);
					} else {
						xlv_sending_all.setVisibility(View.VISIBLE);
						view_Nodata.setVisibility(View.GONE);
						xlv_sending_all.setAdapter(new OrderSendingListAdapter(ordersHasSend, getActivity(), FragmentOrderSendingAll.this, FragmentOrderSendingAll.this));
					}
					break;

			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only after an adapter callback has reported a change, and is posted so it runs
		// after the current main-thread work.
		if (isSended || isDataChange) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					initData(pageNo);
				}
			});
		}
	}

	@Override
	public void initData(int pageNo) {
		params_hasSend = new Params_HasSend_Orders();
		params_hasSend.setToken(BaseApplication.getInstance().getToken());
		params_hasSend.setStore_id(BaseApplication.getInstance().getStoreId());
		params_hasSend.setType("1"); //显示全部已发货列表
		// The reply comes back through this fragment's onSuccess or onFailure.
		httpClient = MyHttpClient.obtain(getActivity(), params_hasSend, this).send();

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		intent = new Intent(getActivity(), OrderInfoActivity.class);
		intent.putExtra("order_status", 1);//1代表：已发货
		// The clicked position is reduced by one before indexing the order list, so position 1
		// opens the order at index 0; "order_status" 1 is passed along with the order id.
		intent.putExtra("order_id", ordersHasSend.getData().getOrderInfo().get(position - 1).getOrder_id()); //添加order_id
		getActivity().startActivity(intent);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
		// The dialog is closed for any access id; stopping the spinner and parsing happen only for
		// R.id.order_has_send replies.
		if (myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}

		switch (accessId) {
			case R.id.order_has_send:
				if (mySwipeRefresh.isRefreshing()) {
					mySwipeRefresh.setRefreshing(false);
				}
				Log.e("获取已发送订单全部订单JSON--->", responseInfo.result);
				gson = new Gson();
				ordersHasSend = gson.fromJson(responseInfo.result, OrdersHasSend.class);
				mHandler.sendEmptyMessage(0);
				break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		if (myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}
		if (mySwipeRefresh.isRefreshing()) {
			mySwipeRefresh.setRefreshing(false);
		}
		Log.e("已发送订单获取失败--->", error + msg);
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void orderReceivedSucess(boolean isReceived) {
		// A successful confirmation reloads at once; a false result only clears the flag.
		isSended = isReceived; //是否确认收货成功
		if (isSended) {
			initData(pageNo);
		}
	}

	@Override
	public void onSendingOrderCancel(boolean isOrderCanceled) {
		isDataChange = isOrderCanceled;
		if (isOrderCanceled) {
			// Calling onResume directly also runs super.onResume() and reuses its flag check, so
			// isDataChange must be set first for initData to be posted.
			onResume();
		}
	}
}
