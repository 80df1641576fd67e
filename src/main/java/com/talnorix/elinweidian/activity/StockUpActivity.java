/*
 * Shows the store's stocking orders as a paged list with pull-to-refresh and load-more. onCreate
 * wires the XListView and requests page 1 through initData, which sends the token, store id and
 * page number. onSuccess parses the reply. A first page becomes a new adapter and message 0, and
 * any later page goes to stockingOrdersMore and message 1, which appends it. pageNo and isLoadMore
 * are shared by every path: refresh resets the page to 1, load-more increments it, and a failed
 * load-more takes the increment back.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrdersStockingListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Orders_Stocking;
import com.talnorix.elinweidian.model.StockingOrders;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * @描述 备货中订单_tab
 */
public class StockUpActivity extends BaseActivity implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack,
        OrdersStockingListAdapter.OnStockingOrderCancleListener
{
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.xlv_stock_up)
    XListView xlvStockUp;

    /**
     * Shown in place of the list when the first page holds no orders.
     */
    private View viewNodata;
    /**
     * One-based number of the page last requested.
     */
    private int pageNo = 1;
    OrdersStockingListAdapter adapter;
    private Params_Orders_Stocking paramsOrdersStocking;
    /**
     * Holds every order loaded so far, and the adapter is built over its list. stockingOrdersMore
     * holds only the newest page until it is merged in.
     */
    private StockingOrders stockingOrders;
    private StockingOrders stockingOrdersMore;
    private MyHttpClient httpClient;
    Gson gson = new Gson();
    private MyProgressDialog progressDialog;
    private boolean isLoadMore = false;// 判断是否是加载更多,否为刷新

    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    // Either branch ends in onLoad, so the refresh indicator always stops after a
                    // first-page reply.
                    if (stockingOrders.getData().getOrderInfo().size() == 0)
                    {
                        xlvStockUp.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                        onLoad();
                    }
                    else
                    {
                        xlvStockUp.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        // A new adapter is built in onSuccess for every first-page reply, so each
                        // refresh attaches a fresh one.
                        xlvStockUp.setAdapter(adapter);
                        onLoad();
                    }
                    break;
                case 1:
                    if (stockingOrdersMore.getData().getOrderInfo().size() > 0)
                    {
                        // Appends into the same list the adapter was built on, so 10 loaded orders
                        // plus a page of 5 gives 15 shown.
                        stockingOrders.getData().getOrderInfo().addAll(

                        stockingOrdersMore.getData().getOrderInfo());
                        adapter.updata(stockingOrders.getData().getOrderInfo());
                        onLoad();
                    }
                    else
                    {
                        Toast.makeText(StockUpActivity.this,
                                "已无更多",
                                Toast.LENGTH_SHORT).show();
                        // An empty page turns off load-more until onRefresh turns it on again.
                        xlvStockUp.setPullLoadEnable(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*
     * 获取备货中订单
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_up);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_stock_up));// 沉浸式
        initBackButton();
        tvTitleCenter.setText("备货中");
        viewNodata = findViewById(R.id.ll_stock_no_data);

        progressDialog = new MyProgressDialog(StockUpActivity.this, R.style.progress_dialog);

        xlvStockUp.setPullLoadEnable(true);
        // 初始化设置xlistview能否下拉刷新
        xlvStockUp.setPullRefreshEnable(true);
        xlvStockUp.setXListViewListener(this);
        xlvStockUp.setOnItemClickListener(this);// 针对每个子项设置监听器

        // pageNo is 1 here, so this is a first-page request.
        initData(pageNo);
    }

    private void initData(int num)
    {
        progressDialog.show();
        // The mode comes from the pageNo field, not from num. Every caller passes pageNo, so the
        // two always agree.
        if (pageNo == 1)
        {
            isLoadMore = false;
        }
        else
        {
            isLoadMore = true;
        }

        paramsOrdersStocking = new Params_Orders_Stocking();
        paramsOrdersStocking.setToken(BaseApplication.getInstance().getToken());
        paramsOrdersStocking.setStore_id(BaseApplication.getInstance().getStoreId());
        // The page number is sent as text, for example "2".
        paramsOrdersStocking.setPageNo(num + "");
        httpClient = MyHttpClient.obtain(StockUpActivity.this, paramsOrdersStocking, StockUpActivity.this)
                .send();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }

    /**
     * Called from the adapter; a cancelled order reloads the list from page 1.
     */
    @Override
    public void onWaitSendOrderCancel(boolean isOrderCanceled)
    {
        if (isOrderCanceled)
        {
            onRefresh();
        }
    }

    /************************************
     * Http异步请求回调,成功
     *****************************************/
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId)
    {
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        switch (accessId)
        {
            case R.id.orders_stocking:// 获取所有备货订单
                Log.e("获取备货中订单Json--->", responseInfo.result);
                // isLoadMore was set when the request was sent, which decides whether this reply
                // replaces the list or extends it.
                if (isLoadMore)
                {
                    stockingOrdersMore = gson.fromJson(responseInfo.result, StockingOrders.class);
                    mHandler.sendEmptyMessage(1);
                }
                else
                {
                    stockingOrders = gson.fromJson(responseInfo.result, StockingOrders.class);
                    // The activity is passed as the adapter's cancel listener, so cancellations
                    // reach onWaitSendOrderCancel.
                    adapter = new OrdersStockingListAdapter(this,
                            stockingOrders.getData().getOrderInfo(), this);
                    mHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
    }

    /************************************
     * Http异步请求回调,失败
     *****************************************/
    @Override
    public void onFailure(HttpException error, String msg, int accessId)
    {

        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        Log.e("获取备货中订单Json失败--->", error + msg);
        if (isLoadMore)
        {
            // A failed later page is taken back, so the next load-more asks for it again. For
            // example, pageNo 3 fails, drops to 2, and is requested as 3 once more.
            pageNo--;
        }
        onLoad();
        Toast.makeText(StockUpActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(int accessId)
    {

    }

    /**
     * 当下拉刷新时 调用此方法
     */
    @Override
    public void onRefresh()
    {
        // Resetting to page 1 and re-enabling load-more undoes the state left by an empty page.
        pageNo = 1;
        xlvStockUp.setPullLoadEnable(true);

        // The request is deferred to mHandler's queue instead of being sent inside the list's
        // refresh callback.
        mHandler.post(new Runnable()
        {// 在ui线程执行
            @Override
            public void run()
            {
                isLoadMore = false;
                initData(pageNo);
            }
        });
    }

    /**
     * 停止XlistView的刷新,加载
     */
    private void onLoad()
    {
        // Stops both indicators, since either a refresh or a load-more may be running.
        xlvStockUp.stopRefresh();
        xlvStockUp.stopLoadMore();
    }

    @Override
    public void onLoadMore()
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The page advances only when the posted runnable runs, just before the request
                // for that page is sent.
                pageNo++;
                initData(pageNo);
            }
        });

    }

}
