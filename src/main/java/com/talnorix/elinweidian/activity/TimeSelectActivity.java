/*
 * Lets the user pick a start and an end date, asks the server for the store's trade totals over
 * that range, and hands the dates and totals back to the caller as the activity result. Two date
 * pickers write zero-padded yyyy-MM-dd strings into startDate and endDate and into their labels.
 * The query button checks that both dates are set and in order, then initData sends the request
 * with this activity as the HTTP callback. onSuccess parses the reply into bean and posts message
 * 0, and the handler builds the result intent and finishes only when bean and its data are
 * present.
 */
package com.talnorix.elinweidian.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.BusinessDetailBean;
import com.talnorix.elinweidian.model.ParamsBusinessInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择
 */
public class TimeSelectActivity extends BaseActivity implements MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_time_select_start)
    TextView tvTimeSelectStart;
    @Bind(R.id.ll_time_select_start)
    LinearLayout llTimeSelectStart;
    @Bind(R.id.tv_time_select_end)
    TextView tvTimeSelectEnd;
    @Bind(R.id.ll_time_select_end)
    LinearLayout llTimeSelectEnd;
    @Bind(R.id.btn_query_trade_statistic)
    Button btnQueryTradeStatistic;
    /**
     * Shown from initData and onStart and dismissed in onSuccess and onFailure; it is created in
     * onCreate, so none of those may run before it.
     */
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    /**
     * Today's year, zero-based month and day, refreshed on every click and used as each picker's
     * initial date.
     */
    int yearT, monthT, dayT;
    /**
     * Start empty; each holds the last date picked in its dialog, and these are what both the
     * request and the result intent carry.
     */
    String startDate = "", endDate = "";
    private Gson gson;
    private BusinessDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);
        ButterKnife.bind(this);
        tvTitleCenter.setText("时间");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
    }

    /**
     * Sends the range request for the stored token and store id, always asking for page 1; the
     * reply arrives through onSuccess or onFailure below.
     */
    public void initData() {
        progressDialog.show();
        ParamsBusinessInfo paramsOrderInfo = new ParamsBusinessInfo();
        paramsOrderInfo.setToken(BaseApplication.getInstance().getToken());
        paramsOrderInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderInfo.setStart_time(startDate);
        paramsOrderInfo.setEnd_time(endDate);
        paramsOrderInfo.setPageNo("1");
        httpClient = MyHttpClient.obtain(this, paramsOrderInfo, this).send();
    }

    @OnClick({R.id.durian_back_image, R.id.ll_time_select_start, R.id.ll_time_select_end, R.id.btn_query_trade_statistic})
    public void onClick(View view) {
        DatePickerDialog dialog;
        // Read on every click rather than once, so a picker opened after midnight starts on the
        // new day.
        Calendar cal = Calendar.getInstance();
        yearT = cal.get(Calendar.YEAR);
        monthT = cal.get(Calendar.MONTH);
        dayT = cal.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            case R.id.durian_back_image:
                finish();
                break;
            case R.id.ll_time_select_start:
                dialog = new DatePickerDialog(TimeSelectActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar months are zero-based, so monthOfYear below 9 means a one-digit
                        // month after adding 1; e.g. monthOfYear 2 and dayOfMonth 5 give
                        // year-03-05, while monthOfYear 10 and dayOfMonth 15 give year-11-15.
                        if (monthOfYear < 9 && dayOfMonth < 10) {
                            startDate = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
                        } else if (monthOfYear < 9) {
                            startDate = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (dayOfMonth < 10) {
                            startDate = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
                        } else {
                            startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        }
                        tvTimeSelectStart.setText(startDate);
                    }
                }, yearT, monthT, dayT);
                // Capping the picker at the current time keeps the user from choosing a future
                // day.
                DatePicker datePicker = dialog.getDatePicker();
                try {
                    //设置最大日期为当前日期
                    Date maxDate = new Date();
                    datePicker.setMaxDate(maxDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.show();
                break;
            case R.id.ll_time_select_end:
                dialog = new DatePickerDialog(TimeSelectActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same padding as the start picker, so both strings share the yyyy-MM-dd
                        // shape that the query parses.
                        if (monthOfYear < 9 && dayOfMonth < 10) {
                            endDate = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
                        } else if (monthOfYear < 9) {
                            endDate = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (dayOfMonth < 10) {
                            endDate = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
                        } else {
                            endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        }
                        tvTimeSelectEnd.setText(endDate);
                    }
                }, yearT, monthT, dayT);
                DatePicker datePicker1 = dialog.getDatePicker();
                try {
                    //设置最大日期为当前日期
                    Date maxDate = new Date();
                    datePicker1.setMaxDate(maxDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.show();
                break;
            case R.id.btn_query_trade_statistic:
                // Parsing both strings as yyyy-MM-dd turns them into comparable times; equal dates
                // pass, so a one-day range is allowed.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The query is refused with a toast while either label still shows 未设置.
                    if ("未设置".equals(tvTimeSelectStart.getText()) || "未设置".equals(tvTimeSelectEnd.getText())) {
                        showToast("请设置时间查询");
                        return;
                    }
                    // If a date was never picked its string is empty, parse throws, and the catch
                    // below only prints the error, so no request is sent.
                    if (format.parse(startDate).getTime() > format.parse(endDate).getTime()) {
                        showToast("结束时间应大于开始时间");
                        return;
                    }
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case com.talnorix.elinweidian.R.id.business_detail:
                Log.e("获取订单详情Json--->", responseInfo.result);
                gson = new Gson();
                bean = gson.fromJson(responseInfo.result, BusinessDetailBean.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Any failed request closes the dialog and shows a toast; the activity stays open so the
        // user can query again.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showToast("网络请求失败");
    }

    @Override
    public void onStart(int accessId) {
        // Shows the dialog only if initData has not already shown it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Created as a field, so it is tied to the looper of the thread that constructs the activity,
     * and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // When the reply has no data the activity stays open without any message;
                    // otherwise the dates and the totals, turned into strings, go back to the
                    // caller under the keys startDate, endDate, orderCount and orderAmount, which
                    // TradeStatisticActivity reads in onActivityResult.
                    if (bean != null && bean.getData() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("orderCount", bean.getData().getOrder_count() + "");
                        intent.putExtra("orderAmount", bean.getData().getOrder_amount() + "");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };
}
