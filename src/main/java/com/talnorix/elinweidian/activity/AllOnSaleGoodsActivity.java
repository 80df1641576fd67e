/*
 * Shows the store's on-sale goods as a paged, pull-to-refresh list, and lets the user pick one to
 * add to a special-price or group-sale offer, chosen by the "goodsFlag" extra. getAllOnSaleGoods
 * sends a page request through MyHttpClient with the activity as callback. onSuccess parses the
 * JSON into onSaleGoods for page 1 or onSaleGoodsLoadMore for later pages, chosen by isLoadMore,
 * then posts message 0 or 1 to mHandler, which builds or updates the adapter. The fields index and
 * isLoadMore are shared by the request, the callbacks and the pull listeners. Page 1 is fetched on
 * create, on resume and on pull refresh.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OnSaleGoodsListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OnSaleGoods;
import com.talnorix.elinweidian.model.ParamsAllOnSaleGoods;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class AllOnSaleGoodsActivity extends BaseActivity implements MyHttpClient.HttpCallBack, XListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.xlv_all_on_sale_goods)
    XListView xlvAllOnSaleGoods;
    private Gson gson = new Gson();
    private OnSaleGoods onSaleGoods;
    private OnSaleGoods onSaleGoodsLoadMore;
    private MyProgressDialog progressDialog;
    private boolean isLoadMore = false;
    private OnSaleGoodsListAdapter adapter;
    private View viewNodata;
    /**
     * Created on the main thread as a field of the activity, so handleMessage runs there and can
     * touch views. Message 0 means a first page arrived and message 1 means a later page arrived.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0://第一次获取数据,根据获取的数据绑定适配器
                    // An empty first page hides the list and shows the no-data view. Otherwise a
                    // new adapter is built over onSaleGoods, replacing any earlier one.
                    if (onSaleGoods.getData().getGoodsArr().size() == 0) {
                        xlvAllOnSaleGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvAllOnSaleGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        adapter = new OnSaleGoodsListAdapter(AllOnSaleGoodsActivity.this, onSaleGoods);
                        xlvAllOnSaleGoods.setAdapter(adapter);
                    }
                    onload();

                    break;
                case 1://加载更多后,适配器更新数据
                    // A non-empty later page is appended to onSaleGoods's list, which is the list
                    // the adapter was built from. An empty page means the end was reached, so
                    // pull-to-load is turned off.
                    if (onSaleGoodsLoadMore.getData().getGoodsArr().size() > 0) {//表示已经加载了新的数据了
                        onSaleGoods.getData().getGoodsArr().addAll(onSaleGoodsLoadMore.getData().getGoodsArr());
                        adapter.updateData(onSaleGoods.getData().getGoodsArr());
                        onload();
                    } else {//已加载了全部
                        showToast("已无更多");
                        xlvAllOnSaleGoods.setPullLoadEnable(false);
                    }
                    break;
            }
        }
    };
    /**
     * Page number of the last load-more request. It starts at 1 to match the first request, and
     * each load-more adds 1 before sending, so the first load-more asks for page 2. A page-1
     * request resets it, and a failed load-more steps it back.
     */
    private int index = 1;
    /**
     * 区分是特价界面跳转, 还是拼团界面的
     */
    private int flag;
    /**
     * Reused by onClick and onItemClick for whichever screen is started next.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_on_sale_goods);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_all_on_sale_title));
        tvTitleCenter.setText("选择商品");
        tvTitleRight.setVisibility(View.VISIBLE);
        viewNodata = findViewById(R.id.ll_all_on_sale_nodata);
        tvTitleRight.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_search));
        tvTitleRight.setOnClickListener(this);

        //初始化加载数据动画对话框
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        // A missing extra gives 0. With any flag other than 1 or 2, neither the search button nor
        // item clicks do anything.
        flag = getIntent().getIntExtra("goodsFlag", 0);
        getAllOnSaleGoods(1);

        xlvAllOnSaleGoods.setXListViewListener(this);
        xlvAllOnSaleGoods.setPullRefreshEnable(true);
        xlvAllOnSaleGoods.setPullLoadEnable(true);
        xlvAllOnSaleGoods.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so when the screen first appears page 1 is requested
        // from both.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getAllOnSaleGoods(1);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getAllOnSaleGoods(int pageNo) {
        // Decides how the reply is parsed. Example: onLoadMore at index 1 raises index to 2 and
        // calls this with 2, so isLoadMore becomes true. A page-1 call sets it false and resets
        // index.
        isLoadMore = pageNo > 1;
        if (pageNo == 1) {
            index = 1;
        }
        progressDialog.show();
        ParamsAllOnSaleGoods paramsAllOnSale = new ParamsAllOnSaleGoods();
        paramsAllOnSale.setToken(BaseApplication.getInstance().getToken());
        paramsAllOnSale.setStore_id(BaseApplication.getInstance().getStoreId());
        // The page number is sent as a string.
        paramsAllOnSale.setPageNo(pageNo + "");
        // The reply arrives in onSuccess or onFailure. onSuccess acts only on accessId
        // R.id.all_on_sale.
        MyHttpClient.obtain(this, paramsAllOnSale, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.all_on_sale:
                // A null result leaves the stored data and the list unchanged.
                if (responseInfo.result != null) {
                    // isLoadMore is read when the reply arrives, so it reflects the latest request
                    // sent.
                    if (!isLoadMore) {
                        onSaleGoods = gson.fromJson(responseInfo.result, OnSaleGoods.class);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        if (isLoadMore) {
                            onSaleGoodsLoadMore = gson.fromJson(responseInfo.result, OnSaleGoods.class);
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Steps back a failed load-more so the next pull asks for the same page. Example: page 2
        // fails, index goes from 2 to 1, and the next onLoadMore asks for 2 again.
        if (isLoadMore && index > 1) {
            index--;
        }
        onload();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // When a first page has arrived, the shown list is emptied before page 1 is fetched again.
        if (onSaleGoods != null) {
            onSaleGoods.getData().getGoodsArr().clear();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getAllOnSaleGoods(1);
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Marked at once, while the request itself waits 1000 ms. index is raised inside the
        // runnable, so it changes only when the request is actually sent.
        isLoadMore = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index += 1;
                getAllOnSaleGoods(index);
            }
        }, 1000);
    }

    /**
     * 点击的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flag 1 opens search with goodsSearchFlag 2, and flag 2 opens it with goodsSearchFlag
            // 3.
            case R.id.tv_title_right://跳到商品搜索界面
                if (flag == 1) {
                    intent = new Intent(this, GoodsSearchActivity.class);
                    intent.putExtra("goodsSearchFlag", 2);
                    startActivity(intent);
                }
                if (flag == 2) {
                    intent = new Intent(this, GoodsSearchActivity.class);
                    intent.putExtra("goodsSearchFlag", 3);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Ends both the pull-to-load footer and the pull-to-refresh header animation.
     */
    private void onload() {
        xlvAllOnSaleGoods.stopLoadMore();
        xlvAllOnSaleGoods.stopRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (flag == 1) {
            // position counts one row before the first goods item, so goods item 0 is at position
            // 1. Only discount_type 1 opens the add-special screen. Types 2 and 3 show a toast,
            // and any other value does nothing.
            switch (onSaleGoods.getData().getGoodsArr().get(position - 1).getDiscount_type()) {
                case 1:
                    intent = new Intent(this, AddSpecialGoodsActivity.class);
                    intent.putExtra("sp_goods_id", onSaleGoods.getData().getGoodsArr().get(position - 1).getGoods_id());
                    startActivity(intent);
                    break;
                case 2:
                    showToast("该商品已为特价商品");
                    break;
                case 3:
                    showToast("团购商品不参与特价活动");
                    break;
            }
        }
        if (flag == 2) {
            // Same lookup as above, but for the group-sale case. Only type 1 opens
            // AddGroupSaleGoodsActivity with the goods id.
            switch (onSaleGoods.getData().getGoodsArr().get(position - 1).getDiscount_type()) {
                case 1:
                    intent = new Intent(this, AddGroupSaleGoodsActivity.class);
                    intent.putExtra("sp_goods_id", onSaleGoods.getData().getGoodsArr().get(position - 1).getGoods_id());
                    startActivity(intent);
                    break;
                case 2:
                    showToast("特价商品不参与团购");
                    break;
                case 3:
                    showToast("该商品已参加团购");
                    break;
            }
        }
    }
}
