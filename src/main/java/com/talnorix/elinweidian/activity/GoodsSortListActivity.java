/*
 * Shows the goods of one store category, fetched from the server into a list inside a
 * swipe-to-refresh wrapper, and shows a no-data view instead when the category is empty. onCreate
 * reads the category id and name from the launching intent, wires the views and calls initData,
 * which shows a progress dialog and sends the request. onResume, swipe refresh, the reload button
 * and the edit callback all lead back to initData. onSuccess parses the JSON into sortListGoods
 * and sends message 0 to mHandler, which chooses between list and no-data view and rebuilds the
 * adapter. The bottom buttons open the add-goods and group-manage screens, and tapping a row opens
 * the edit screen.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.SortGoodsListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_GoodsList_Sort;
import com.talnorix.elinweidian.model.SortListGoods;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

public class GoodsSortListActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener,
        SortGoodsListAdapter.OnSortGoodsListItemEditListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.xlv_goods_list_sort)
    XListView xlvGoodsListSort;
    @Bind(R.id.swipe_refresh_sort_goods_list)
    SwipeRefreshLayout swipeRefreshSortGoodsList;
    @Bind(R.id.tv_goods_sort_add_goods)
    TextView tvGoodsSortAddGoods;
    @Bind(R.id.tv_goods_sort_group_manage)
    TextView tvGoodsSortGroupManage;
    /**
     * Category id from the "cateId" extra; it is sent as cate_id with every request and passed on
     * to the add and group-manage screens.
     */
    private String cateId;
    private String cateName;
    /**
     * One Intent shared by both buttons in onClick. Extras are added to it and never removed, so
     * after one button is used, the extras it set are still present when the other button reuses
     * the Intent.
     */
    private Intent intent = new Intent();
    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    private SortGoodsListAdapter adapter;
    private Gson gson;
    /**
     * Last parsed server response. It is null until the first successful request and is read by
     * the handler, the row click listener and the group-manage button.
     */
    private SortListGoods sortListGoods;
    private View viewNodata;
    private TextView tvReload;
    /**
     * This Handler is created as a field, so it uses the looper of the thread that builds the
     * activity, and its view updates run on that thread. Message 0 is sent after each successful
     * parse.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty category, or a response without data, replaces the list with the
                    // no-data view, whose reload button fetches the goods again.
                    if (sortListGoods.getData() == null || sortListGoods.getData().getGoodsArr().size() == 0) {
                        swipeRefreshSortGoodsList.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                        // The click listener is set again on each empty response and replaces the
                        // previous one.
                        tvReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    } else {
                        swipeRefreshSortGoodsList.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        // A new adapter is built from the whole response on every reload, so the
                        // list is replaced rather than appended to.
                        adapter = new SortGoodsListAdapter(GoodsSortListActivity.this, sortListGoods,
                                GoodsSortListActivity.this);
                        if (sortListGoods.getData() != null) {
                            // Load-more on pull-up is enabled only when at least 10 goods came
                            // back: with 7 goods it is turned off, and with 10 or more it is
                            // turned on.
                            if (sortListGoods.getData().getGoodsArr().size() < 10) {
                                xlvGoodsListSort.setPullLoadEnable(false);
                            } else {
                                xlvGoodsListSort.setPullLoadEnable(true);
                            }
                            xlvGoodsListSort.setAdapter(adapter);
                            xlvGoodsListSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(GoodsSortListActivity.this, GoodsEditShowActivity.class);
                                    // The list position is reduced by one before indexing the
                                    // goods array, so the row at position 1 maps to the first
                                    // entry. The id, status and image of that entry are passed to
                                    // the edit screen.
                                    intent.putExtra("goods_id", sortListGoods.getData().getGoodsArr().get(position - 1).getGoods_id());
                                    intent.putExtra("goods_status", sortListGoods.getData().getGoodsArr().get(position -
                                            1).getGoods_status());
                                    //商品图片
                                    intent.putExtra("goodsImage", sortListGoods.getData().getGoodsArr().get(position -
                                            1).getGoods_url());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist_sort);
        // Binding must follow setContentView so that the ids resolve in the layout just inflated.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_title_goods_list_sort));
        cateName = getIntent().getStringExtra("cateName");
        tvTitleCenter.setText(cateName);
        cateId = getIntent().getStringExtra("cateId");
        viewNodata = findViewById(R.id.ll_sort_goods_nodata);
        // The reload button is looked up inside the no-data view, not in the whole layout.
        tvReload = (TextView) viewNodata.findViewById(R.id.tv_out_sale_reload);
        swipeRefreshSortGoodsList.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);
        swipeRefreshSortGoodsList.setProgressViewEndTarget(true, 100);
        swipeRefreshSortGoodsList.setProgressViewOffset(false, 0, 150);
        tvGoodsSortAddGoods.setOnClickListener(this);
        tvGoodsSortGroupManage.setOnClickListener(this);
        // The list's own pull-to-refresh is turned off, so refreshing comes only from the
        // SwipeRefreshLayout. Scroll events go to a listener that holds that layout.
        xlvGoodsListSort.setPullRefreshEnable(false);
        xlvGoodsListSort.setOnScrollListener(new SwpipeListViewOnScrollListener(swipeRefreshSortGoodsList));
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        setRefresh();
        // setRefresh is called above before this first request, so a swipe made while the request
        // is in flight already triggers a reload.
        initData();
    }

    /**
     * Builds the request from the token and store id of the application singleton, the category id
     * and a fixed type, then sends it. The reply arrives in onSuccess or onFailure, and both
     * dismiss the dialog shown here.
     */
    private void initData() {
        progressDialog.show();
        Params_GoodsList_Sort paramsGoodsListSort = new Params_GoodsList_Sort();
        paramsGoodsListSort.setToken(BaseApplication.getInstance().getToken());
        paramsGoodsListSort.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGoodsListSort.setCate_id(cateId);
        paramsGoodsListSort.setType("3");
        // Replaced on every call, so the field holds only the most recent client.
        httpClient = MyHttpClient.obtain(this, paramsGoodsListSort, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the reload to a later turn of the message loop instead of running it
        // inside onResume.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    private void setRefresh() {
        swipeRefreshSortGoodsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh callback posts the reload the same way; the spinner keeps running
                // until onSuccess or onFailure stops it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog and the refresh spinner are reset before checking accessId, so every response
        // clears them whatever its id.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (swipeRefreshSortGoodsList.isRefreshing()) {
            swipeRefreshSortGoodsList.setRefreshing(false);
        }
        switch (accessId) {
            // Only a response tagged with this id is parsed. Any other id only resets the dialog
            // and spinner.
            case R.id.sort_list_goods:
                Log.e("获取分类商品JSON", responseInfo.result);
                gson = new Gson();
                // If the body is not valid JSON for SortListGoods, Gson throws here and message 0
                // is not sent.
                sortListGoods = gson.fromJson(responseInfo.result, SortListGoods.class);
                // Views are updated through mHandler rather than directly in this callback.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (swipeRefreshSortGoodsList.isRefreshing()) {
            swipeRefreshSortGoodsList.setRefreshing(false);
        }
        Log.e("获取失败", msg + error.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods_sort_add_goods:
                intent.setClass(this, GoodsAddActivity.class);
                intent.putExtra("isAddSortedGoods", true);
                intent.putExtra("cate_id", cateId);
                intent.putExtra("cate_name", cateName);
                startActivity(intent);
                break;
            case R.id.tv_goods_sort_group_manage:
                // Does nothing before the first successful response or when that response had no
                // data.
                if (sortListGoods == null || sortListGoods.getData() == null) {
                    break;
                }
                // An empty category shows a toast instead of opening group management.
                if (sortListGoods.getData().getGoodsArr().size() == 0) {
                    ToastUtils.ToastMessage(this, "该分类下无商品");
                } else {
                    intent.setClass(this, GoodsGroupManageBySortActivity.class);
                    intent.putExtra("goodsCateId", cateId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 商品编辑后回调此方法,刷新列表
     */
    @Override
    public void OnSortGoodsItemEditCallBack(boolean isEdited) {
        // A true value reuses onResume, which posts initData and also calls super.onResume. A
        // false value leaves the list unchanged.
        if (isEdited) {
            onResume();
        }
    }
}
