/*
 * Shows a paged, pull-to-refresh list of the store's comments requested with grade "1", and opens
 * the order detail screen when a row is tapped. onCreateView requests page 1, and the HTTP
 * callbacks parse each response with Gson into one of two fields. The isLoadMore flag, set by
 * onRefresh or onLoadMore before a request goes out, chooses that field and whether the Handler
 * rebuilds the adapter (message 0) or appends a page to it (message 1). The index field tracks the
 * last page asked for and is stepped back when a load-more request fails.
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
 * 商品好评Fragment
 */
public class FragmentCommentGood extends Fragment implements MyHttpClient.HttpCallBack, XListView.IXListViewListener {

    /**
     * Rebuilt on every first-page result; message 1 calls updateData on it, so an appended page
     * needs a first page to have been shown already.
     */
    private OrderCommentListAdapter adapter;
    private View view;
    XListView xlvCommentGood;
    private View view_nodata;
    private MyProgressDialog progressDialog;
    private boolean isLoadMore = false;
    /**
     * orderComment holds the merged list that is displayed and used for click lookups;
     * orderCommentLoadMore holds only the latest extra page until it is merged.
     */
    private OrderComment orderComment, orderCommentLoadMore;
    private Gson gson = new Gson();
    /**
     * Every view change after a response goes through this Handler, which the no-argument
     * constructor binds to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty first page hides the list and shows the no-data view instead, so no
                    // adapter is set.
                    if (orderComment.getData().getCommArr().size() == 0) {
                        xlvCommentGood.setVisibility(View.GONE);
                        view_nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvCommentGood.setVisibility(View.VISIBLE);
                        view_nodata.setVisibility(View.GONE);
                        adapter = new OrderCommentListAdapter(getActivity(), orderComment);
                        xlvCommentGood.setAdapter(adapter);
                        // A page shorter than 10 items is taken as the last one and pull-up
                        // loading is switched off; for example 7 items disables it and 10 items
                        // keeps it on.
                        if (orderComment.getData().getCommArr().size() < 10) {
                            xlvCommentGood.setPullLoadEnable(false);
                        } else {
                            xlvCommentGood.setPullLoadEnable(true);
                        }

                    }
                    break;
                case 1:
                    if (orderCommentLoadMore.getData().getCommArr().size() > 0) {
                        // Appending onto the same list keeps click positions valid across pages:
                        // after pages of 10 and 4 items, row 14 maps to the last appended item.
                        orderComment.getData().getCommArr().addAll(orderCommentLoadMore.getData().getCommArr());
                        adapter.updateData(orderComment.getData().getCommArr());
                        onLoad();
                    } else {
                        // An empty extra page means no more comments, so the user gets a "no more"
                        // toast and pull-up loading is switched off.
                        ToastUtils.ToastMessage(getActivity(), "已无更多");
                        xlvCommentGood.setPullLoadEnable(false);
                    }
                    break;
            }
        }
    };
    /**
     * Starts at 1, is raised by onLoadMore and reset by onRefresh.
     */
    private int index = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment_good, null);
        xlvCommentGood = (XListView) view.findViewById(R.id.xlv_comment_good);
        view_nodata = view.findViewById(R.id.ll_comment_good_no_data);
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
        // 设置listView可以刷新
        xlvCommentGood.setXListViewListener(this);
        xlvCommentGood.setPullRefreshEnable(true);
        // isLoadMore is still false here, so this first response goes through message 0 and builds
        // the adapter.
        getGoodComment(1);
        xlvCommentGood.setOnItemClickListener(new MyCommentGoodItemClickListener());
        return view;
    }

    /**
     * 获取好评信息
     */
    private void getGoodComment(int page) {
        progressDialog.show();
        ParamsComment paramsComment = new ParamsComment();
        paramsComment.setToken(BaseApplication.getInstance().getToken());
        paramsComment.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsComment.setComment_grade("1");
        paramsComment.setPageNo(page + "");
        MyHttpClient.obtain(getActivity(), paramsComment, this).send();
    }

    @Override
    public void onDestroyView() {
        // Drops pending messages and the delayed load-more runnable so they cannot touch views
        // after the view hierarchy is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.comment_list:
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
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        msg.toString();
        // A failed load-more steps the page back so the next pull asks for the same page again;
        // for example, a failed index 3 becomes 2, and the next onLoadMore raises it back to 3.
        // The guard keeps index at 1 or more.
        if (isLoadMore && index > 1) {
            index--;
        }
        onLoad();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 停止刷新
     */
    private void onLoad() {
        xlvCommentGood.stopLoadMore();
        xlvCommentGood.stopRefresh();
    }

    /**
     * 刷新评价信息
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        index = 1;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getGoodComment(1);
                // Stops the refresh and load indicators right after the request is sent, not from
                // onSuccess; the progress dialog shows that the load is under way.
                onLoad();
            }
        });
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The page number is raised inside the delayed runnable, so a runnable removed in
        // onDestroyView never advances it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index++;
                getGoodComment(index);
            }
        }, 1000);
    }

    class MyCommentGoodItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            // Subtracts one from the position, so position 1 reads item 0 of the merged list.
            intent.putExtra("order_id", orderComment.getData().getCommArr().get(i - 1).getOrder_id());
            startActivity(intent);
        }
    }

}
