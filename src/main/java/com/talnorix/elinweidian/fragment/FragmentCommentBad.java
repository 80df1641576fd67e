/*
 * Lists a store's reviews requested with comment grade "3", with pull refresh and pull-up
 * load-more on the XListView itself. getBadComment sends one page request, and onSuccess parses
 * the reply with Gson and sends message 0 to replace the list or message 1 to append to it, chosen
 * by isLoadMore. onRefresh and onLoadMore set isLoadMore and the index page counter before their
 * requests, and onFailure rolls index back when a load-more fails. Tapping a review opens its
 * order's details.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.adapter.OrderCommentListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrderComment;
import com.talnorix.elinweidian.model.ParamsComment;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 评价中差评
 */
public class FragmentCommentBad extends Fragment implements MyHttpClient.HttpCallBack, XListView.IXListViewListener {


    private View view;
    //评价列表
    XListView xlvCommentBad;

    /**
     * The list on screen: load-more pages are appended into its comment array, and item clicks
     * index into it.
     */
    private OrderComment orderComment;
    //上拉加载数据
    private OrderComment orderCommentLoadMore;
    //评价适配器
    private OrderCommentListAdapter adapter;

    //等待进度框
    private MyProgressDialog progressDialog;


    //判断是否是加载更多
    private boolean isLoadMore = false;

    //数据解析类
    private Gson gson = new Gson();

    //没有数据的项
    private View view_nodata;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment_bad, null);

        xlvCommentBad = (XListView) view.findViewById(R.id.xlv_comment_bad);

        view_nodata = view.findViewById(R.id.ll_comment_bad_no_data);

        //等待进度框
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);

        // The fragment handles both list gestures; load-more is turned on or off once the first
        // page arrives.
        xlvCommentBad.setXListViewListener(this);
        //下拉刷新
        xlvCommentBad.setPullRefreshEnable(true);

        // The first page is requested as soon as the view is built, with isLoadMore still false,
        // so the reply replaces the list.
        getBadComment(1);
        return view;
    }


    /**
     * 获取客户评价
     *
     * @param index 页码
     */
    private void getBadComment(int index) {
        // Each call shows the dialog and sends one page, with its number as text, so index 2 is
        // sent as "2".
        progressDialog.show();
        ParamsComment paramsComment = new ParamsComment();
        paramsComment.setToken(BaseApplication.getInstance().getToken());
        paramsComment.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsComment.setComment_grade("3");
        paramsComment.setPageNo("" + index);
        MyHttpClient.obtain(getActivity(), paramsComment, this).send();
    }

    @Override
    public void onDestroyView() {
        // Pending refresh and load-more tasks and view messages are dropped, so none of them runs
        // after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }

    /**
     * Passes only the order id to the details screen; position 1 is the first comment, hence
     * position - 1.
     */
    class MyCommentBadItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            intent.putExtra("order_id", orderComment.getData().getCommArr().get(position - 1).getOrder_id());
            startActivity(intent);
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        //关闭等待框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.comment_list:
                // isLoadMore chooses replace or append; onRefresh and onLoadMore set it before
                // sending, because the reply carries nothing that tells the two apart.
                if (!isLoadMore) {
                    orderComment = gson.fromJson(responseInfo.result, OrderComment.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    orderCommentLoadMore = gson.fromJson(responseInfo.result, OrderComment.class);
                    mHandler.sendEmptyMessage(1);
                }
                break;

        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        //关闭等待框
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failed load-more steps index back. For example, onLoadMore turns 2 into 3, page 3
        // fails, and index returns to 2, so the next pull-up asks for page 3 again.
        if (isLoadMore) {
            index--;
        }
        onLoad();
    }

    @Override
    public void onStart(int accessId) {

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (orderComment.getData().getCommArr().size() == 0) {
                        xlvCommentBad.setVisibility(View.GONE);
                        view_nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvCommentBad.setVisibility(View.VISIBLE);
                        view_nodata.setVisibility(View.GONE);

                        // A new adapter is made for each non-empty first page, and the item click
                        // listener is attached only at this point.
                        adapter = new OrderCommentListAdapter(getActivity(), orderComment);
                        xlvCommentBad.setAdapter(adapter);
                        xlvCommentBad.setOnItemClickListener(new MyCommentBadItemClickListener());

                        // A first page of fewer than 10 comments is taken as the last: 7 rows turn
                        // load-more off, while 10 rows leave it on.
                        if (orderComment.getData().getCommArr().size() < 10) {
                            xlvCommentBad.setPullLoadEnable(false);
                        } else {
                            xlvCommentBad.setPullLoadEnable(true);
                        }

                    }
                    break;
                case 1:
                    // A non-empty page is appended and the adapter is given the combined array; an
                    // empty page shows a toast and stops load-more until a first page of 10 or
                    // more turns it back on.
                    if (orderCommentLoadMore.getData().getCommArr().size() > 0) {
                        orderComment.getData().getCommArr().addAll(orderCommentLoadMore.getData().getCommArr());
                        adapter.updateData(orderComment.getData().getCommArr());
                        onLoad();

                    } else {
                        ToastUtils.ToastMessage(getActivity(), "已无更多");
                        xlvCommentBad.setPullLoadEnable(false);
                    }
                    break;
            }
        }
    };

    /**
     * 释放上拉加载的状态
     */
    private void onLoad() {
        xlvCommentBad.stopLoadMore();
        xlvCommentBad.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // The state is reset at once, and the posted task sends page 1 and stops the list's
        // indicators without waiting for the reply.
        isLoadMore = false;
        index = 1;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getBadComment(1);
                onLoad();
            }
        });
    }

    /**
     * The page last asked for: 1 after a refresh, raised by onLoadMore, and lowered again when a
     * load-more fails.
     */
    private int index = 1;

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // isLoadMore is set at once, but index is raised and the page requested only after a 1 s
        // delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index++;
                getBadComment(index);
            }
        }, 1000);
    }
}
