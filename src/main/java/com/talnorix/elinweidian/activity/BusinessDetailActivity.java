/*
 * Shows trading statistics for one store over a date range passed in by the starting Intent, with
 * a paged list of order rows. onCreate binds views, wires the adapter and the refresh and
 * load-more callbacks, and requests page 1 through initData. MyHttpClient reports back to
 * onSuccess or onFailure; onSuccess parses the JSON into bean and posts message 0 to mHandler,
 * which fills the summary labels and the list. pageNo is shared by all these paths: load-more
 * raises it, refresh resets it to 1, and a failed later page lowers it again.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.BusinessDetailAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.BusinessDetailBean;
import com.talnorix.elinweidian.model.ParamsBusinessInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DividerItemDecoration;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailActivity extends BaseActivity implements MyHttpClient.HttpCallBack, SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_total_pay_order)
    TextView tvTotalPayOrder;
    @Bind(R.id.tv_total_busniss_count)
    TextView tvTotalBusnissCount;
    @Bind(R.id.tv_already_settled)
    TextView tvAlreadySettled;
    @Bind(R.id.tv_already_settled_money)
    TextView tvAlreadySettledMoney;
    @Bind(R.id.tv_no_settled)
    TextView tvNoSettled;
    @Bind(R.id.tv_no_settled_money)
    TextView tvNoSettledMoney;
    @Bind(R.id.xlv_business_detail)
    RecyclerView xlvBusinessDetail;
    @Bind(R.id.swipe_business_detail)
    MySwipeRefreshLayout swipeBusinessDetail;
    @Bind(R.id.tv_empty_business_detail)
    TextView tvEmptyBusinessDetail;

    private BusinessDetailAdapter adapter;
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    private Gson gson;
    private BusinessDetailBean bean;
    private String startDate;
    private String endDate;
    /**
     * Page currently requested; the handler compares it with 1 to choose between replacing and
     * appending rows.
     */
    int pageNo = 1;
    /**
     * Starts as the empty list given to the adapter; after each response it is replaced by that
     * response's page only.
     */
    List<BusinessDetailBean.DataBean.OrderStatisticsListBean> orderStatisticsList = new ArrayList<>();
    /**
     * Rows from every page since the last refresh, in the order the adapter receives them, used to
     * look up the clicked order.
     */
    List<BusinessDetailBean.DataBean.OrderStatisticsListBean> listAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        tvTitleCenter.setText(startDate + "至" + endDate + "交易详情");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        swipeBusinessDetail.setRefreshing(true);
        xlvBusinessDetail.setLayoutManager(new LinearLayoutManager(this));
        swipeBusinessDetail.setColorSchemeResources(android.R.color.holo_red_light);
        adapter = new BusinessDetailAdapter(orderStatisticsList, this);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this);
        swipeBusinessDetail.setOnRefreshListener(this);
        xlvBusinessDetail.setAdapter(adapter);
        xlvBusinessDetail.addItemDecoration(new DividerItemDecoration(this, 1),
                orderStatisticsList.size());
        initData(pageNo);
        xlvBusinessDetail.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BusinessDetailActivity.this, OrderInfoActivity.class);
                // position is looked up in listAll, not orderStatisticsList, because the latter
                // holds only the last page; e.g. if each page has 10 rows, a tap on position 12
                // after page 2 needs the accumulated list.
                intent.putExtra("order_id", listAll.get(position).getOrder_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Created on the main thread while the activity is built, so the UI updates sent here run on
     * that thread; onSuccess only parses and then sends message 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    swipeBusinessDetail.setRefreshing(false);
                    if (bean != null && bean.getData() != null) {
                        tvTotalPayOrder.setText(bean.getData().getOrder_count() + "（笔）");
                        tvTotalBusnissCount.setText("￥" + bean.getData().getOrder_amount());
                        tvAlreadySettled.setText(bean.getData().getCheck_count() + "（笔）");
                        tvAlreadySettledMoney.setText("￥" + bean.getData().getCheck_amount());
                        tvNoSettled.setText(bean.getData().getUncheck_count() + "（笔）");
                        tvNoSettledMoney.setText("￥" + bean.getData().getUncheck_amount());
                        // The page is appended to listAll before the adapter is updated, so click
                        // positions stay aligned with the rows shown.
                        orderStatisticsList = bean.getData().getOrderStatisticsList();
                        if (orderStatisticsList != null) {
                            listAll.addAll(orderStatisticsList);
                        }
                        if (orderStatisticsList != null && orderStatisticsList.size() != 0) {
                            tvEmptyBusinessDetail.setVisibility(View.GONE);
                            // Page 1 replaces the adapter's data (first load or refresh); later
                            // pages are appended after the rows already shown.
                            if (pageNo == 1) {
                                adapter.setNewData(orderStatisticsList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.addData(orderStatisticsList);
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // An empty page 1 means no records for the range, so the empty text
                            // shows and loadMoreEnd(true) hides the end footer. An empty later
                            // page passes false, so the list shows it has reached the end.
                            if (pageNo == 1) {
                                tvEmptyBusinessDetail.setVisibility(View.VISIBLE);
                                adapter.setNewData(orderStatisticsList);
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }

                        }
                    } else {
                        // A missing body or data object is treated like an empty result.
                        tvEmptyBusinessDetail.setVisibility(View.VISIBLE);
                        adapter.loadMoreEnd(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * num is sent as a page number string, e.g. 2 becomes "2"; the token and store id are read
     * from BaseApplication at call time.
     */
    public void initData(int num) {
        progressDialog.show();
        ParamsBusinessInfo paramsOrderInfo = new ParamsBusinessInfo();
        paramsOrderInfo.setToken(BaseApplication.getInstance().getToken());
        paramsOrderInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderInfo.setStart_time(startDate);
        paramsOrderInfo.setEnd_time(endDate);
        paramsOrderInfo.setPageNo("" + num);
        httpClient = MyHttpClient.obtain(this, paramsOrderInfo, this).send();
    }

    @OnClick(R.id.durian_back_image)
    public void onClick() {
        finish();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            // Only responses with this access id are parsed; any other id still dismisses the
            // dialog but changes nothing.
            case R.id.business_detail://获取订单详情
                Log.e("获取订单详情Json--->", responseInfo.result);
                gson = new Gson();
                bean = gson.fromJson(responseInfo.result, BusinessDetailBean.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // On failure the spinner stops and a later page number is stepped back so it can be retried.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        swipeBusinessDetail.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
            // loadMoreFail puts the footer into its failed state so the same page can be requested
            // again.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off and listAll cleared before page 1 is requested, so no new
        // load-more starts during the reload and click positions restart at 0.
        adapter.setEnableLoadMore(false);
        listAll.clear();
        pageNo = 1;
        initData(pageNo);
        // The spinner is turned off right after the request is sent, not when it returns; the
        // progress dialog shown by initData covers the wait.
        swipeBusinessDetail.setRefreshing(false);
        adapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is raised before the request so the handler sees the new page. If the request
        // fails, onFailure steps it back; e.g. page 3 fails and pageNo returns to 2, so the next
        // load-more asks for 3 again.
        pageNo++;
        initData(pageNo);
    }
}
