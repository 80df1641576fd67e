/*
 * Shows a paged, pull-to-refresh list of the store's comments requested with grade "2", and opens
 * the order detail screen when a row is tapped. onCreateView asks for page 1, and the HTTP
 * callbacks parse the JSON with Gson. Depending on isLoadMore, the result is stored either as the
 * displayed list or as an extra page. The Handler then either rebuilds the adapter and click
 * listener (message 0) or appends the page to the existing list (message 1). onRefresh resets the
 * flag and page, onLoadMore sets the flag and asks for the next page after a delay, and onFailure
 * steps the page back for a failed load-more.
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
 * 商品中评Fragment
 */
public class FragmentCommentMiddle extends Fragment implements MyHttpClient.HttpCallBack,XListView.IXListViewListener {

    private View view;
    private MyProgressDialog progressDialog;
    XListView xlvCommentMiddle;
    /**
     * orderComment is the merged list behind the adapter and the click lookups;
     * orderCommentLoadMore holds only the most recent extra page before it is appended.
     */
    private OrderComment orderComment,orderCommentLoadMore;
    private View view_nodata;
    private boolean isLoadMore = false;
    /**
     * Created in message 0 only; message 1 pushes the merged list into it with updateData.
     */
    private OrderCommentListAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Response handling is routed through this Handler, bound to the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // With an empty first page the list is hidden behind the no-data view, and no
                    // adapter or click listener is installed.
                    if (orderComment.getData().getCommArr().size() == 0) {
                        xlvCommentMiddle.setVisibility(View.GONE);
                        view_nodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvCommentMiddle.setVisibility(View.VISIBLE);
                        view_nodata.setVisibility(View.GONE);
                        adapter=new OrderCommentListAdapter(getActivity(),orderComment);
                        xlvCommentMiddle.setAdapter(adapter);
                        // Fewer than 10 items is treated as the last page: 6 items turns pull-up
                        // loading off, and 10 or more leaves it on.
                        if (orderComment.getData().getCommArr().size() < 10) {
                            xlvCommentMiddle.setPullLoadEnable(false);
                        } else {
                            xlvCommentMiddle.setPullLoadEnable(true);
                        }
                        // The click listener is attached only once a non-empty first page exists,
                        // because clicks read from orderComment.
                        xlvCommentMiddle.setOnItemClickListener(new MyCommentMiddleItemClickListener());
                    }
                    break;
                case 1:
                    if (orderCommentLoadMore.getData().getCommArr().size() > 0) {
                        // Merging into orderComment keeps each row position pointing at the right
                        // comment after several pages.
                        orderComment.getData().getCommArr().addAll(orderCommentLoadMore.getData().getCommArr());
                        adapter.updateData(orderComment.getData().getCommArr());
                        onLoad();
                    } else {
                        // An empty extra page ends paging with a "no more" toast and turns pull-up
                        // loading off.
                        ToastUtils.ToastMessage(getActivity(), "已无更多");
                        xlvCommentMiddle.setPullLoadEnable(false);
                    }
                    break;
            }
        }
    };
    /**
     * Last page number requested; onRefresh sets it to 1 and onLoadMore raises it by one.
     */
    private int index = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment_middle, null);
        xlvCommentMiddle = (XListView) view.findViewById(R.id.xlv_comment_middle);
        view_nodata = view.findViewById(R.id.ll_comment_middle_no_data);
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
        // 设置listView可以刷新
        xlvCommentMiddle.setXListViewListener(this);
        xlvCommentMiddle.setPullRefreshEnable(true);
        // The first request runs with isLoadMore false, so its result is handled as message 0.
        getMiddleComment(1);
        return view;
    }

    /**
     * 获取中评信息
     */
    private void getMiddleComment(int page) {
        progressDialog.show();
        ParamsComment paramsComment = new ParamsComment();
        paramsComment.setToken(BaseApplication.getInstance().getToken());
        paramsComment.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsComment.setComment_grade("2");
        paramsComment.setPageNo(page + "");
        MyHttpClient.obtain(getActivity(), paramsComment, this).send();
    }

    @Override
    public void onDestroyView() {
        // Removes queued messages and the delayed load-more runnable so none of them runs against
        // a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            // Only responses tagged with R.id.comment_list are parsed; any other access id leaves
            // the data untouched.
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
        // Only a failed load-more decrements the page and stops the indicators; for example, index
        // 2 goes back to 1 so the next pull re-requests page 2. A failed first-page or refresh
        // request leaves index and the indicators as they are.
        if (isLoadMore) {
            index--;
            onLoad();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 停止刷新
     */
    private void onLoad() {
        xlvCommentMiddle.stopLoadMore();
        xlvCommentMiddle.stopRefresh();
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
                getMiddleComment(1);
                // The indicators are stopped right after the request is sent, before onSuccess
                // runs.
                onLoad();
            }
        });
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Waits 1000 ms before requesting; the page number is raised inside the runnable, so a
        // removed runnable leaves index unchanged.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index++;
                getMiddleComment(index);
            }
        }, 1000);
    }
    class MyCommentMiddleItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            // Position i minus one gives the list index, so position 1 opens the order of the
            // first comment.
            intent.putExtra("order_id", orderComment.getData().getCommArr().get(i - 1).getOrder_id());
            startActivity(intent);
        }
    }
}
