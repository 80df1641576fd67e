/*
 * Shows the store's order count and amount, first for today and then for any range chosen on
 * TimeSelectActivity. onCreate builds today's date as a zero-padded yyyy-MM-dd string into both
 * startDate and endDate and calls initData, whose reply reaches the handler through onSuccess and
 * fills the labels. The title-right text opens TimeSelectActivity for a result, and
 * onActivityResult copies the returned dates and totals into the fields and labels. The details
 * button passes the current range to BusinessDetailActivity.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsStoreStatistic;
import com.talnorix.elinweidian.model.StoreStatisticBean;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Calendar;

public class TradeStatisticActivity extends BaseActivity implements MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_order_count)
    TextView tvOrderCount;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.btn_see_details)
    Button btnSeeDetails;
    @Bind(R.id.tv_deal_count)
    TextView tvDealCount;
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    int yearT, monthT, dayT;
    /**
     * Set in onCreate to today and replaced by the range returned from TimeSelectActivity; the
     * details button sends whatever they hold.
     */
    String startDate, endDate;
    private Gson gson;
    private StoreStatisticBean bean;
    /**
     * Matched in onActivityResult so that only the time selection result updates the screen.
     */
    public static final int TRADE_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_statistic);
        ButterKnife.bind(this);
        // Created before initData runs at the end of onCreate, because initData shows it at once.
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        tvTitleCenter.setText("交易统计");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("选择时间");
        Calendar cal = Calendar.getInstance();
        yearT = cal.get(Calendar.YEAR);
        monthT = cal.get(Calendar.MONTH);
        dayT = cal.get(Calendar.DAY_OF_MONTH);
        // Months are zero-based, so monthT below 9 means a one-digit month after adding 1; e.g.
        // monthT 8 and dayT 9 give yearT-09-09, while monthT 11 and dayT 25 give yearT-12-25.
        if (monthT < 9 && dayT < 10) {
            startDate = yearT + "-0" + (monthT + 1) + "-0" + dayT;
            endDate = startDate;
        } else if (monthT < 9) {
            startDate = yearT + "-0" + (monthT + 1) + "-" + dayT;
            endDate = startDate;
        } else if (dayT < 10) {
            startDate = yearT + "-" + (monthT + 1) + "-0" + dayT;
            endDate = startDate;
        } else {
            startDate = yearT + "-" + (monthT + 1) + "-" + dayT;
            endDate = startDate;
        }
        initData();
    }

    /**
     * Shows the progress dialog and sends the statistic request for the stored token and store id
     * with this activity as callback; only onCreate calls it, so a range picked later is not
     * queried here but comes back with its totals in onActivityResult.
     */
    public void initData() {
        progressDialog.show();
        ParamsStoreStatistic paramsOrderInfo = new ParamsStoreStatistic();
        paramsOrderInfo.setToken(BaseApplication.getInstance().getToken());
        paramsOrderInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderInfo.setStart_time(startDate);
        paramsOrderInfo.setEnd_time(startDate);
        httpClient = MyHttpClient.obtain(this, paramsOrderInfo, this).send();
    }

    @OnClick({R.id.durian_back_image, R.id.tv_title_right, R.id.btn_see_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.durian_back_image:
                finish();
                break;
            case R.id.tv_title_right://选择时间
                // The result comes back through onActivityResult under TRADE_REQUEST_CODE.
                Intent intent = new Intent(this, TimeSelectActivity.class);
                startActivityForResult(intent, TRADE_REQUEST_CODE);
                break;
            case R.id.btn_see_details://查看详情
                Intent intent1 = new Intent(this, BusinessDetailActivity.class);
                intent1.putExtra("startDate", startDate);
                intent1.putExtra("endDate", endDate);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.store_statistic:
                Log.e("获取asasasa订单详情Json--->", responseInfo.result);
                gson = new Gson();
                bean = gson.fromJson(responseInfo.result, StoreStatisticBean.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failure closes the dialog and is only logged; the labels keep their earlier values.
        Log.e("cuowu>", msg.toString());
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Tied to the looper of the thread that constructs the activity, so the labels are updated on
     * that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Writes the totals as strings and captions them as today's statistics.
                    if (bean != null) {
                        tvOrderCount.setText("" + bean.getData().getOrder_count());
                        tvProfit.setText("" + bean.getData().getOrder_amount());
                        tvDealCount.setText("今日交易统计：");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold: a cancelled selection, any other request code or a missing
        // intent leaves the screen unchanged. The returned totals replace the labels directly
        // without a new request, the caption becomes start至end, and later detail views use the new
        // range.
        if (requestCode == TRADE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            String orderCount = data.getStringExtra("orderCount");
            String orderAmount = data.getStringExtra("orderAmount");
            tvOrderCount.setText(orderCount);
            tvProfit.setText(orderAmount);
            tvDealCount.setText(startDate + "至" + endDate + "交易统计：");
        }
    }
}
