/*
 * Shows four message counts for the current store and opens a message list when a row is tapped.
 * getMsg sends a request built from the application's token and store id, then broadcasts a
 * "readMsg" intent. The HTTP callback onSuccess parses the reply into msg and posts message 0 to
 * mHandler, which fills the counts through initUI only while the views are still bound. Requests
 * start from onCreateView, onResume and the pull-to-refresh listener, and onDestroyView clears
 * pending handler work before unbinding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MessageActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Msg;
import com.talnorix.elinweidian.model.ParamsMsgIndex;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class FragmentMsg extends Fragment implements MyHttpClient.HttpCallBack, View.OnClickListener {

	@Bind(R.id.tv_msg_wait_send)
	TextView tvMsgWaitSend;
	@Bind(R.id.ll_msg_wait_send)
	LinearLayout llMsgWaitSend;
	@Bind(R.id.tv_msg_sending)
	TextView tvMsgSending;
	@Bind(R.id.ll_msg_send)
	LinearLayout llMsgSend;
	@Bind(R.id.tv_msg_cancel_order)
	TextView tvMsgCancelOrder;
	@Bind(R.id.ll_msg_cancel_order)
	LinearLayout llMsgCancelOrder;
	@Bind(R.id.swipe_refresh_msg)
	MySwipeRefreshLayout swipeRefreshMsg;
	@Bind(R.id.ll_msg_wait_stock)
	LinearLayout llMsgWaitStock;
	@Bind(R.id.tv_msg_wait_stock)
	TextView tvMsgWaitStock;

	private Gson gson;
	private ParamsMsgIndex paramsMsgIndex;
	private MyHttpClient httpClient;
	private Intent intent;
	private MyProgressDialog progressDialog;
	/**
	 * Holds the last parsed reply; onSuccess writes it and initUI reads it on the main thread
	 * through mHandler.
	 */
	private Msg msg;
	private View view;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// ButterKnife.bind must come after the inflate and before any use of the bound fields,
		// such as swipeRefreshMsg below.
		view = inflater.inflate(R.layout.fragment_msg, null);
		ButterKnife.bind(this, view);

		progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
		//添加刷新
		swipeRefreshMsg.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary); //下拉刷新圈颜色均为colorPrimary
		swipeRefreshMsg.setProgressViewEndTarget(true, 100);
		swipeRefreshMsg.setProgressViewOffset(false, 0, 150);
		swipeRefreshMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() { //实现下拉刷新监听
				// After a 2000 ms delay a new request is sent and the spinner is stopped at once,
				// without waiting for the reply.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getMsg();
						swipeRefreshMsg.setRefreshing(false);
					}
				}, 2000);
			}
		});
		getMsg();

		return view;
	}

	/**
	 * Shows the progress dialog, which onSuccess or onFailure dismisses; the result arrives
	 * asynchronously through this fragment's HttpCallBack methods.
	 */
	private void getMsg() {
		progressDialog.show();
		paramsMsgIndex = new ParamsMsgIndex();
		paramsMsgIndex.setToken(BaseApplication.getInstance().getToken());
		paramsMsgIndex.setStore_id(BaseApplication.getInstance().getStoreId());
		httpClient = MyHttpClient.obtain(getActivity(), paramsMsgIndex, this).send();
		Intent intent = new Intent("readMsg");
		getActivity().sendBroadcast(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping queued runnables and messages first keeps a delayed refresh or a late reply
		// from reaching views that unbind is about to null.
		mHandler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// tvMsgWaitSend is null after ButterKnife.unbind, so this skips initUI when
					// the reply arrives after the view has been destroyed.
					if (tvMsgWaitSend != null)
						initUI();
					break;
			}
		}
	};

	private void initUI() {
		// Each count comes from msg.getData().getMsgList(); the row click listeners are set only
		// here, so the rows do nothing until the first successful reply.
		tvMsgWaitSend.setText(msg.getData().getMsgList().getRecMsg());
		tvMsgSending.setText(msg.getData().getMsgList().getPostMsg());
		tvMsgCancelOrder.setText(msg.getData().getMsgList().getReturnMsg());
		tvMsgWaitStock.setText(msg.getData().getMsgList().getArriveMsg());
		llMsgWaitSend.setOnClickListener(this);
		llMsgSend.setOnClickListener(this);
		llMsgCancelOrder.setOnClickListener(this);
		llMsgWaitStock.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Posted rather than run directly, so the request starts after the current main-thread
		// work; a request is sent each time the fragment resumes.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				getMsg();
			}
		});
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		gson = new Gson();

		// Only replies tagged R.id.msg_index are parsed; for other access ids this method only
		// dismisses the dialog.
		if (accessId == R.id.msg_index) {
			Log.e("获取消息首页Json--->", responseInfo.result);
			msg = gson.fromJson(responseInfo.result, Msg.class);
			mHandler.sendEmptyMessage(0);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		Log.e("获取消息失败--》", msg + error);
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onClick(View view) {
		// Each row opens MessageActivity with an integer "type" extra and a title: wait-send
		// passes 2, send 1, cancel-order 3 and wait-stock 6.
		switch (view.getId()) {
			case R.id.ll_msg_wait_send:
				intent = new Intent(getActivity(), MessageActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("title", "待发货消息");
				getActivity().startActivity(intent);
				break;
			case R.id.ll_msg_send:
				intent = new Intent(getActivity(), MessageActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("title", "发货消息");
				getActivity().startActivity(intent);
				break;
			case R.id.ll_msg_cancel_order:
				intent = new Intent(getActivity(), MessageActivity.class);
				intent.putExtra("type", 3);
				intent.putExtra("title", "取消订单消息");
				getActivity().startActivity(intent);
				break;
			case R.id.ll_msg_wait_stock:
				intent = new Intent(getActivity(), MessageActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("title", "待备货");
				getActivity().startActivity(intent);
				break;
		}
	}

}
