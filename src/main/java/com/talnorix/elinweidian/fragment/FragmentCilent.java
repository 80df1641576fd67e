/*
 * Shows the store's client list and opens a client's detail screen when a row is tapped.
 * ButterKnife fills the list and swipe-layout fields in onCreateView, and initView then sets them
 * up and makes the first request; onResume and swipe refresh request again. Each request asks only
 * for page 1 with the store's token and id. onSuccess parses the reply with Gson and sends message
 * 0, so mHandler fills the list or shows the no-data view. gson is created in initData, so a reply
 * can only be parsed after initData has run.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ClientInfoActivity;
import com.talnorix.elinweidian.adapter.ClientListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Client;
import com.talnorix.elinweidian.model.ParamsClient;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * <p>Title: FragmentCilent</p>
 * <p>Description:客户Fragment</p>
 */
public class FragmentCilent extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener,
        MyHttpClient.HttpCallBack {

    private View view;

    //客户列表listview
    @Bind(R.id.xlv_client_list)
    XListView xlvClientList;

    //下拉刷新控件
    @Bind(R.id.swipe_refresh_client)
    MySwipeRefreshLayout swipeRefreshClient;

    //没有数据项
    private View viewNodata;

    //客户实体
    private Client client;

    //数据解析类
    private Gson gson;

    //网络请求类
    private MyHttpClient httpClient;

    //等待进度条
    private MyProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_client, null);
        //绑定butterKnife
        ButterKnife.bind(this, view);
        // Found by hand, since it has no @Bind field.
        viewNodata = view.findViewById(R.id.ll_client_no_data);
        initView();
        return view;
    }

    private void initView() {
        //等待框
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
        //初始化xlistView
        xlvClientList.setPullLoadEnable(false);
        // Both list gestures are off: the whole list comes from one page-1 request, and refreshing
        // is left to the swipe layout.
        xlvClientList.setPullRefreshEnable(false);
        xlvClientList.setOnItemClickListener(this);

        swipeRefreshClient.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // 设置进度view下拉的起始点和结束点, 是否缩放
        swipeRefreshClient.setProgressViewEndTarget(true, 100);
        swipeRefreshClient.setProgressViewOffset(false, 0, 150);

        //下拉刷新事件
        swipeRefreshClient.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //客户数据
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The reload starts 2.5 s after the swipe, and the spinner is stopped as
                        // soon as the request is sent, without waiting for the reply.
                        initData();
                        swipeRefreshClient.setRefreshing(false);
                    }
                }, 2500);

            }
        });

        xlvClientList.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefreshClient));

        // initView ends with the first load, and onResume then posts another, so a newly shown
        // fragment sends two requests.
        initData();
    }

    /**
     * 客户数据加载完成Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A reply can arrive after onDestroyView has unbound the views and left this
                    // field null; the message is then dropped.
                    if (xlvClientList == null) {
                        break;
                    }
                    // An empty client array shows the no-data view; otherwise a new adapter over
                    // the whole parsed Client is set on each reply.
                    if (client.getData().getClientArr().size() == 0) {
                        xlvClientList.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvClientList.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        xlvClientList.setAdapter(new ClientListAdapter(client, getActivity()));
                    }

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posted, so the reload runs after onResume has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * Shows the dialog, then sends the page-1 request; either callback closes the dialog.
     */
    private void initData() {
        //打开等待框
        progressDialog.show();
        //解析网络数据
        gson = new Gson();
        //初始化参数
        ParamsClient paramsClient = new ParamsClient();
        paramsClient.setToken(BaseApplication.getInstance().getToken());
        paramsClient.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsClient.setPageNo("1");
        httpClient = MyHttpClient.obtain(getActivity(), paramsClient, this).send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued refresh tasks and messages are dropped before the views are unbound, so none of
        // them touches a field that unbinding nulls.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转到客户详情页
        Intent intent = new Intent(getActivity(), ClientInfoActivity.class);
        // Row positions sit one above the client array, hence i - 1; client must still hold the
        // list on screen.
        intent.putExtra("client_id", client.getData().getClientArr().get(i - 1).getUser_id());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        //关闭等待框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            // Only replies with the client-list id are handled; any other id leaves the list as it
            // was.
            case R.id.store_client:
                //客户数据
                client = gson.fromJson(responseInfo.result, Client.class);
                mHandler.sendEmptyMessage(0);

                break;
        }
    }

    /**
     * A failed load only closes the dialog, so the last list stays on screen.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        //关闭等待框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onStart(int accessId) {

    }


}
