/*
 * Shows the orders that match a search term passed in by intent. onCreate binds the views and
 * calls initView, which wires the swipe-to-refresh gesture and starts the first request through
 * initData; each refresh repeats initData. The reply arrives in onSuccess, which parses it into
 * orderSearch and sends message 0 to mHandler. The handler then shows either the order list or a
 * no-data view and links each row to OrderInfoActivity. orderSearch is the state shared between
 * the success callback, the handler and the row click listener.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrderSearchListAdpter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrderSearch;
import com.talnorix.elinweidian.model.Params_Order_Search;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import m_interface.SwpipeListViewOnScrollListener;

public class OrderSearchListActivity extends BaseActivity implements MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.xlv_order_search_list)
    XListView xlvOrderSearchList;
    @Bind(R.id.swip_refresh_order_search_list)
    MySwipeRefreshLayout swipRefreshOrderSearchList;

    private OrderSearchListAdpter adapter;
    private OrderSearch orderSearch;
    private Gson gson;

    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    private Params_Order_Search params_order_search;
    String searchContent;
    View viewNodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding has to follow setContentView because the views are looked up in the layout it
        // just inflated, and initView relies on these bound fields.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_order_search_list_title));
        initBackButton();
        setTitleBar(R.string.order_list);
        viewNodata = findViewById(R.id.ll_order_search_list_no_data);
        initView();
    }

    private void initView() {
        // The search term is read once here and reused by every later initData call, including
        // refreshes.
        searchContent = getIntent().getStringExtra("search_content");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        swipRefreshOrderSearchList.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swipRefreshOrderSearchList.setProgressViewEndTarget(true, 100);
        swipRefreshOrderSearchList.setProgressViewOffset(false, 0, 150);

        swipRefreshOrderSearchList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh callback only posts initData to mHandler, so the request starts in a
                // later pass of that handler's looper rather than inside the callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
        xlvOrderSearchList.setOnScrollListener(new SwpipeListViewOnScrollListener(swipRefreshOrderSearchList));

        xlvOrderSearchList.setPullRefreshEnable(false);
        // The dialog covers the first load and is dismissed by whichever callback arrives; later
        // loads started by the swipe gesture show the refresh spinner instead.
        progressDialog.show();
        initData();
    }

    //初始化数据
    private void initData() {
        // Each call builds new parameters from the application's current token and store id plus
        // the saved search term, so a refresh sends whatever token is current at that moment.
        params_order_search = new Params_Order_Search();
        params_order_search.setToken(BaseApplication.getInstance().getToken());
        params_order_search.setStore_id(BaseApplication.getInstance().getStoreId());
        params_order_search.setSearch_content(searchContent);
        // send dispatches the request with this activity as the callback; the result comes back
        // through onSuccess or onFailure along with an access id.
        httpClient = MyHttpClient.obtain(this, params_order_search, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the R.id.order_search access id is handled; any other id just closes the dialog.
        switch (accessId) {
            case R.id.order_search:
                if (swipRefreshOrderSearchList.isRefreshing()){
                    swipRefreshOrderSearchList.setRefreshing(false);
                }
                gson = new Gson();
                orderSearch = gson.fromJson(responseInfo.result, OrderSearch.class);
                // Parsing happens here, but the views are updated in mHandler's handleMessage,
                // which is reached through message 0.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }


    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (swipRefreshOrderSearchList.isRefreshing()) {
            swipRefreshOrderSearchList.setRefreshing(false);
        }
    }

    /**
     * The handler is created when the activity object is constructed, so it already exists when
     * initView and the refresh callback use it; the no-argument constructor ties it to the looper
     * of the creating thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Example: an empty orderInfo list hides the list and shows viewNodata, while
                    // three orders show the list with a freshly built adapter over all three.
                    if (orderSearch.getData().getOrderInfo().size()==0){
                        xlvOrderSearchList.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    }else {
                        xlvOrderSearchList.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        adapter = new OrderSearchListAdpter(orderSearch,OrderSearchListActivity.this);
                        xlvOrderSearchList.setAdapter(adapter);
                        xlvOrderSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(OrderSearchListActivity.this,OrderInfoActivity.class);
                                // The row position is shifted down by one, so the row at position
                                // 1 opens the first entry in orderInfo.
                                intent.putExtra("order_id",orderSearch.getData().getOrderInfo().get(position-1).getOrder_id());
                                startActivity(intent);
                            }
                        });
                    }

                    break;
            }
        }
    };
}
