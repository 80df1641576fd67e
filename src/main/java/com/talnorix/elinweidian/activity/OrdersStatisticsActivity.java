/*
 * Shows a store's order statistics for today, the last 7 days or the last 30 days, picked from the
 * title spinner. A selection sets dayFlag and calls getOrdersStatistic, which sends the token,
 * store id and period. Its callback drops any reply whose period no longer matches dayFlag and
 * passes the rest to onSuccess. onSuccess parses the JSON with Gson and posts a numbered message
 * to mHandler, which fills the count, goods list, summary table and line chart. setData builds or
 * refreshes the chart's single dataset from the parsed daily counts.
 */
package com.talnorix.elinweidian.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrdersStsShipperListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersStsDays;
import com.talnorix.elinweidian.model.OrdersStsToday;
import com.talnorix.elinweidian.model.ParamsOrdersSts;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyMarkerView;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

/**
 * 交易统计
 */
public class OrdersStatisticsActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    private MyProgressDialog progressDialog;
    @Bind(R.id.imv_orders_goback)
    ImageView imvOrdersGoback;
    @Bind(R.id.sp_title_orders)
    Spinner spTitleOrders;
    /**
     * Reloaded from the orders_sts_arr resource on every spinner selection and used only to log
     * the chosen label with its position.
     */
    String[] incomeArr;
    @Nullable
    @Bind(R.id.ll_rl_orders_title)
    RelativeLayout llRlOrdersTitle;

    /**
     * Holds 1, 2 or 3 for today, week or month, the period of the latest request. The reply filter
     * in getOrdersStatistic and the parse choice in onSuccess both read it.
     */
    private int dayFlag = 1; //刚进Activity时获取今日交易情况
    @Bind(R.id.tv_orders_sts_start_time)
    TextView tvOrdersStsStartTime;
    @Bind(R.id.tv_orders_sts_end_time)
    TextView tvOrdersStsEndTime;
    @Bind(R.id.ll_orders_start_end_time)
    LinearLayout llOrdersStartEndTime;
    @Bind(R.id.tv_orders_sts_amount)
    TextView tvOrdersStsAmount;
    @Bind(R.id.tv_orders_sts_days)
    TextView tvOrdersStsDays;
    @Bind(R.id.tv_orders_sts_max_day)
    TextView tvOrdersStsMaxDay;
    @Bind(R.id.tv_orders_sts_ave)
    TextView tvOrdersStsAve;
    @Bind(R.id.table_orders_info)
    TableLayout tableOrdersInfo;

    /**
     * Looked up by plain findViewById in onCreate. The handler shows it exactly when it hides the
     * goods list, and hides it when the list is shown.
     */
    private View viewNodata;
    @Bind(R.id.tv_orders_sts_today_count)
    TextView tvOrdersStsTodayCount;
    @Bind(R.id.ll_today_orders)
    LinearLayout llTodayOrders;
    @Bind(R.id.xlv_orders_sts_goods)
    XListView xlvOrdersStsGoods;

    /**
     * The last parsed today reply. ordersStsDays below holds the last week or month reply; each is
     * written in onSuccess just before the matching message is posted, and the handler reads it
     * back.
     */
    private OrdersStsToday ordersToday;
    private OrdersStsDays ordersStsDays;
    private Gson gson = new Gson();
    private OrdersStsShipperListAdapter ordersStsShipperListAdapter;
    private int mX = 0; //用于改变X抽的坐标

    @Bind(R.id.line_view_orders_sts)
    LineChart lineViewOrdersSts;
    Point size = new Point();
    private int screenWidth;
    private WindowManager wm;
    private int weekStepX;//周视图X轴步长
    /**
     * Rebuilt by the handler from each reply and then read by setData, so setData must not run
     * before the matching array is filled.
     */
    private float[] dataPoints_7;
    private int monthStepX;//月视图X轴步长
    private float[] dataPoints_30;

    private static final int MSG_DATA_CHANGE = 0x11;

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views. Message 0 renders today, 1 the week and 2 the month.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://今日
                    tvOrdersStsTodayCount.setText(ordersToday.getData().getOrderinfo().getOrdersum());
                    // An empty order array shows the no-data view instead of the list. Otherwise a
                    // fresh adapter in mode 1 is built over the whole today model.
                    if (ordersToday.getData().getOrderinfo().getOrderArr().size() == 0) {
                        xlvOrdersStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvOrdersStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        ordersStsShipperListAdapter = new OrdersStsShipperListAdapter(OrdersStatisticsActivity.this, 1, ordersToday);
                        xlvOrdersStsGoods.setAdapter(ordersStsShipperListAdapter);
                    }
                    break;
                case 1://周
                    // Reads the first seven daily counts as floats and keeps the largest. The
                    // reply must hold at least seven entries with numeric text, or get or
                    // parseFloat throws. For example, counts 3, 8 and 5 give max_7 = 8, so setData
                    // receives 13 as its third argument.
                    float max_7 = 0;
                    dataPoints_7 = new float[7];
                    for (int i = 0; i < dataPoints_7.length; i++) {
                        dataPoints_7[i] = Float.parseFloat(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(i).getEverydaynum());
                        if (dataPoints_7[i] > max_7) {
                            max_7 = dataPoints_7[i];
                        }
                    }
                    // setData loads dataPoints_7 into the chart, and invalidate forces a redraw
                    // with the new entries.
                    setData(1, 7, (int) (5 + max_7));
                    lineViewOrdersSts.invalidate();

                    // The date range label runs from entry 0 to entry 6, the first and last of the
                    // seven plotted points.
                    tvOrdersStsStartTime.setText(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(0).getTime());
                    tvOrdersStsEndTime.setText(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(6).getTime());
                    tvOrdersStsDays.setText("7日内订单");
                    tvOrdersStsAmount.setText(ordersStsDays.getData().getOrderinfo().getOrdersum());
                    tvOrdersStsMaxDay.setText(ordersStsDays.getData().getOrderinfo().getSingledaymax());
                    tvOrdersStsAve.setText(ordersStsDays.getData().getOrderinfo().getAverage());

                    if (ordersStsDays.getData().getOrderinfo().getOrderArr().size() == 0) {
                        xlvOrdersStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvOrdersStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        // Week and month replies share the OrdersStsDays model, so both use
                        // adapter mode 2.
                        ordersStsShipperListAdapter = new OrdersStsShipperListAdapter(OrdersStatisticsActivity.this, 2, ordersStsDays);
                        xlvOrdersStsGoods.setAdapter(ordersStsShipperListAdapter);
                    }
                    break;
                case 2://月
                    float max_30 = 0;
                    dataPoints_30 = new float[30];
                    // Works like the week branch but over thirty entries, so the reply needs at
                    // least thirty. The end-date label below comes from entry 29.
                    for (int i = 0; i < dataPoints_30.length; i++) {
                        dataPoints_30[i] = Float.parseFloat(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(i).getEverydaynum());
                        if (dataPoints_30[i] > max_30) {
                            max_30 = dataPoints_30[i];
                        }
                    }
                    setData(2, 30, (int) (5 + max_30));
                    lineViewOrdersSts.invalidate();
                    lineViewOrdersSts.invalidate();
                    tvOrdersStsStartTime.setText(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(0).getTime());
                    tvOrdersStsEndTime.setText(ordersStsDays.getData().getOrderinfo().getEverydayArr().get(29).getTime());
                    tvOrdersStsDays.setText("30日内订单");
                    tvOrdersStsAmount.setText(ordersStsDays.getData().getOrderinfo().getOrdersum());
                    tvOrdersStsMaxDay.setText(ordersStsDays.getData().getOrderinfo().getSingledaymax());
                    tvOrdersStsAve.setText(ordersStsDays.getData().getOrderinfo().getAverage());
                    if (ordersStsDays.getData().getOrderinfo().getOrderArr().size() == 0) {
                        xlvOrdersStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvOrdersStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        ordersStsShipperListAdapter = new OrdersStsShipperListAdapter(OrdersStatisticsActivity.this, 2, ordersStsDays);
                        xlvOrdersStsGoods.setAdapter(ordersStsShipperListAdapter);
                    }
                    break;
                default:
            }
        }

    };

    /**
     * Binds the views, measures the screen for the chart steps and configures the chart. It then
     * loads today's figures and hooks the spinner so that later selections switch the period.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_statistics);
        ButterKnife.bind(this);
        // The no-data view is not bound through ButterKnife, so it is fetched directly right after
        // binding.
        viewNodata = findViewById(R.id.ll_orders_sta_nodata);
        imvOrdersGoback.setOnClickListener(this);
        // Touches outside the dialog do not close it; only onSuccess and onFailure dismiss it.
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);

        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        // Seven points have six gaps and thirty points have 29. On a 1080 px wide screen weekStepX
        // is 180 and monthStepX is 37 after integer division.
        weekStepX = screenWidth / 6;
        monthStepX = screenWidth / 29;

        lineViewOrdersSts.setDrawGridBackground(false);

        lineViewOrdersSts.getDescription().setEnabled(false);

        // enable touch gestures
        lineViewOrdersSts.setTouchEnabled(true);

        // enable dragging, disable scaling
        lineViewOrdersSts.setDragEnabled(true);
        lineViewOrdersSts.setScaleEnabled(false);

        lineViewOrdersSts.setPinchZoom(true);

        // The marker view uses the custom_marker_view layout and is tied to this chart before it
        // is set as the chart's marker.
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, 2);

        // set the marker to the chart
        myMarkerView.setChartView(lineViewOrdersSts);
        lineViewOrdersSts.setMarker(myMarkerView);

        // Animates the chart along the x axis over 2000 ms.
        lineViewOrdersSts.animateX(2000);
        xlvOrdersStsGoods.setPullLoadEnable(false);
        xlvOrdersStsGoods.setPullRefreshEnable(false);
        // The first load asks for today, matching dayFlag's starting value of 1. The visibility
        // settings below show only the today block.
        getOrdersStatistic(1);
        llTodayOrders.setVisibility(View.VISIBLE);
        lineViewOrdersSts.setVisibility(View.GONE);
        llOrdersStartEndTime.setVisibility(View.GONE);
        tableOrdersInfo.setVisibility(View.GONE);

        // Positions 0, 1 and 2 map to day values 1, 2 and 3. dayFlag is set before the request is
        // sent, so any reply still pending for the earlier period is dropped when it arrives.
        // Today shows the today block and hides the chart, date range and table; week and month do
        // the reverse.
        spTitleOrders.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                incomeArr = getResources().getStringArray(R.array.orders_sts_arr);
                Log.e("点击的是-->", incomeArr[position] + position);
                if (position == 0) {
                    dayFlag = 1;
                    getOrdersStatistic(1);
                    llTodayOrders.setVisibility(View.VISIBLE);
                    lineViewOrdersSts.setVisibility(View.GONE);
                    llOrdersStartEndTime.setVisibility(View.GONE);
                    tableOrdersInfo.setVisibility(View.GONE);
                }
                if (position == 1) {
                    dayFlag = 2;
                    getOrdersStatistic(2);
                    llTodayOrders.setVisibility(View.GONE);
                    lineViewOrdersSts.setVisibility(View.VISIBLE);
                    llOrdersStartEndTime.setVisibility(View.VISIBLE);
                    tableOrdersInfo.setVisibility(View.VISIBLE);
                }
                if (position == 2) {
                    dayFlag = 3;
                    getOrdersStatistic(3);
                    llTodayOrders.setVisibility(View.GONE);
                    lineViewOrdersSts.setVisibility(View.VISIBLE);
                    llOrdersStartEndTime.setVisibility(View.VISIBLE);
                    tableOrdersInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the progress dialog, then sends the period as a decimal string. The callback captures
     * requestDay and forwards onSuccess and onFailure only while it still equals dayFlag.
     * Switching from week to month before the week reply arrives therefore drops the week reply
     * and keeps the month one. onStart is always forwarded.
     */
    private void getOrdersStatistic(int day) {
        progressDialog.show();
        ParamsOrdersSts paramsOrdersSts = new ParamsOrdersSts();
        paramsOrdersSts.setToken(BaseApplication.getInstance().getToken());
        paramsOrdersSts.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrdersSts.setDay(day + "");
        final int requestDay = day;
        MyHttpClient.obtain(this, paramsOrdersSts, new MyHttpClient.HttpCallBack() {
            @Override
            public void onStart(int accessId) {
                OrdersStatisticsActivity.this.onStart(accessId);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
                if (requestDay == dayFlag) {
                    OrdersStatisticsActivity.this.onSuccess(responseInfo, accessId);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg, int accessId) {
                if (requestDay == dayFlag) {
                    OrdersStatisticsActivity.this.onFailure(error, msg, accessId);
                }
            }
        }).send();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_orders_goback:
                finish();
                break;
            default:

                break;
        }
    }

    /**
     * Copies the first count values of dataPoints_7 (flag 1) or dataPoints_30 (flag 2) into
     * entries whose x is the index. If the chart already holds a dataset, only its values are
     * replaced, so the styling below is applied once, on first use.
     */
    private void setData(int flag, int count, float range) {
        ArrayList<Entry> values = new ArrayList<Entry>();

        if (flag == 1) {
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, dataPoints_7[i]));
            }
        }

        if (flag == 2) {
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, dataPoints_30[i]));
            }
        }

        LineDataSet set1;

        // Switching from week to month replaces seven entries with thirty in the existing dataset.
        // notifyDataChanged refreshes the data's bounds and notifyDataSetChanged refreshes the
        // chart's.
        if (lineViewOrdersSts.getData() != null &&
                lineViewOrdersSts.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineViewOrdersSts.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineViewOrdersSts.getData().notifyDataChanged();
            lineViewOrdersSts.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            // Dashes are 10 px drawn and 5 px skipped, with no phase offset, for both the line and
            // its highlight.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // On API 18 and above, the area under the line is filled with the shape_trans
            // drawable. Below that, a plain white fill colour is used.
            if (Utils.getSDKInt() >= 18) {
                // set fill drawable
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_trans);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.WHITE);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            lineViewOrdersSts.setData(data);
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Dismisses the dialog whenever it is reached, but only a reply tagged order_statistic is
     * handled. A null result leaves the models unchanged and posts nothing. Otherwise dayFlag
     * picks the work: 1 parses the today model and posts 0, while 2 and 3 parse the multi-day
     * model and post 1 or 2.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.order_statistic:
                if (responseInfo.result != null) {
                    if (dayFlag == 1) {//日
                        ordersToday = gson.fromJson(responseInfo.result, OrdersStsToday.class);
                        mHandler.sendEmptyMessage(0);
                    }
                    if (dayFlag == 2) {//周
                        ordersStsDays = gson.fromJson(responseInfo.result, OrdersStsDays.class);
                        mHandler.sendEmptyMessage(1);
                    }
                    if (dayFlag == 3) {//月
                        ordersStsDays = gson.fromJson(responseInfo.result, OrdersStsDays.class);
                        mHandler.sendEmptyMessage(2);
                    }
                }
                break;
        }
    }

    /**
     * Posts a MSG_DATA_CHANGE message carrying the current mX in arg1 and dataY in arg2, then
     * advances mX by the week or month step. With weekStepX at 180, three week calls send x values
     * 0, 180 and 360. Any flag other than 2 or 3 sends nothing and leaves mX unchanged.
     */
    private void drawLine(int flag, int dataY) {
        Message message = new Message();
        message.what = MSG_DATA_CHANGE;
        message.arg1 = mX;
        message.arg2 = dataY;

        if (flag == 2) {
            mHandler.sendMessage(message);
            mX += weekStepX;
        }
        if (flag == 3) {
            mHandler.sendMessage(message);
            mX += monthStepX;
        }
    }

    /**
     * Dismisses the progress dialog and shows a toast. The statistics already on screen stay as
     * they were.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showToast("获取交易统计失败");
    }
}
