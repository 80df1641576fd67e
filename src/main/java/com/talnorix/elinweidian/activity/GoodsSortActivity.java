/*
 * Shows the store's goods categories in a list and lets the user add a category through a dialog
 * or open a category's goods. initData sends the request with the token and store id. onSuccess
 * parses the JSON into the static goodsSort and sends message 0, and mHandler then builds the
 * static adapter and the item click handling. Pull-to-refresh, every onResume, and the add, edit
 * and delete callbacks all lead back to initData, so the list is reloaded whenever the categories
 * may have changed.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GoodsSortFragmentListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.Params_GoodsSort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DialogAddSort;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

import m_interface.SwpipeListViewOnScrollListener;

/**
 * 商品分类
 */
public class GoodsSortActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener, DialogAddSort.ConfirmClickCallBack, GoodsSortFragmentListAdapter.OnItemEditCallBackListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.swip_refresh_goods_sort)
    MySwipeRefreshLayout swipRefreshGoodsSort;
    @Bind(R.id.rl_goods_sort_add)
    RelativeLayout rlGoodsSortAdd;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.xlv_goods_sort_list)
    ListView xlvGoodsSortList;
    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    private Gson gson = new Gson();
    /**
     * These static fields are reachable from outside this activity; goodsSort is replaced on each
     * successful load, and onDestroy sets adapter to null.
     */
    public static GoodsSort goodsSort;
    public static List<GoodsSort> goodsSortList;
    public static GoodsSortFragmentListAdapter adapter;
    private GoodsSort.DataBean.GoodsCateArrBean goodCateArrBean;
    private Params_GoodsSort params_Sort;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A new adapter is built from the latest goodsSort on every load, with this
                    // activity as the callback for item edits and deletions.
                    adapter = new GoodsSortFragmentListAdapter(GoodsSortActivity.this, goodsSort, GoodsSortActivity.this);
                    xlvGoodsSortList.setAdapter(adapter);
                    xlvGoodsSortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(GoodsSortActivity.this, GoodsSortListActivity.class);
                            intent.putExtra("cateId", goodsSort.getData().getGoodsCateArr().get(i).getCate_id());
                            intent.putExtra("cateName", goodsSort.getData().getGoodsCateArr().get(i).getCate_name());
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sort);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_goods_sort_title));
        tvTitleCenter.setText("商品分类");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        rlGoodsSortAdd.setOnClickListener(this);
        swipRefreshGoodsSort.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swipRefreshGoodsSort.setProgressViewEndTarget(true, 100);
        swipRefreshGoodsSort.setProgressViewOffset(false, 0, 150);
        // The reload is posted to mHandler rather than run inside the refresh callback, so it
        // starts on a later pass of the handler's thread.
        swipRefreshGoodsSort.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
        xlvGoodsSortList.setOnScrollListener(new SwpipeListViewOnScrollListener(swipRefreshGoodsSort));
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting initData means every return to this screen fetches the categories again; the
        // add, edit and delete callbacks reuse this by calling onResume.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending runnables and messages stops a queued initData or message 0 from
        // running after destruction. Clearing the static adapter releases the one that was built
        // with this activity.
        mHandler.removeCallbacksAndMessages(null);
        adapter = null;
        super.onDestroy();
    }

    private void initData() {
        // The dialog shown here is closed by onSuccess for this accessId or by onFailure.
        progressDialog.show();
        params_Sort = new Params_GoodsSort();
        params_Sort.setToken(BaseApplication.getInstance().getToken());
        params_Sort.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, params_Sort, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Only the goods_sort reply is handled; it closes the dialog and stops the refresh spinner
        // before parsing.
        switch (accessId) {
            case R.id.goods_sort:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if(swipRefreshGoodsSort.isRefreshing()){
                    swipRefreshGoodsSort.setRefreshing(false);
                }
                Log.e("获取商品分类Json---->", responseInfo.result);
                goodsSort = gson.fromJson(responseInfo.result, GoodsSort.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(swipRefreshGoodsSort.isRefreshing()){
            swipRefreshGoodsSort.setRefreshing(false);
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_sort_add:
                // The dialog reports its outcome through getText, because this activity is passed
                // as its confirm callback.
                DialogAddSort dialogAddSort = new DialogAddSort(this, R.style.dialog, this);
                dialogAddSort.setTitle("新建产品分类");
                dialogAddSort.show();
                break;
        }
    }

    @Override
    public void getText(String string, Boolean isAdded) {
        if (isAdded) {
            onResume();
        }
    }

    @Override
    public void OnItemEditedCallBack(boolean isEdited) {
        // An edit reported by the adapter triggers a reload; false leaves the list as it is.
        if (isEdited) {
            onResume();
        }
    }

    @Override
    public void OnSortItemDelCallBack(boolean isDeleted) {
        // A deletion reported by the adapter likewise reloads the list through onResume.
        if (isDeleted) {
            onResume();
        }
    }
}
