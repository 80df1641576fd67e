/*
 * Shows a shop's income for today, the last 7 days or the last 30 days, chosen from a title
 * spinner. Each choice stores the period in dayFlag, switches which panels are visible and sends
 * one request through getIncomeStatistic. A wrapper callback drops replies for a period that is no
 * longer selected. onSuccess parses the JSON into incomeToday or incomesDays and posts message 0,
 * 1 or 2 to mHandler. mHandler then fills the totals, the line chart via setData and the goods
 * list adapter on the main thread. The shared state is dayFlag, the two parsed models and the
 * point arrays.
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
import com.talnorix.elinweidian.adapter.IncomeGoodsListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.IncomeToday;
import com.talnorix.elinweidian.model.IncomesDays;
import com.talnorix.elinweidian.model.ParamsIncomeSts;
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
 * Implements HttpCallBack so the per-request wrapper in getIncomeStatistic can forward accepted
 * replies to this activity's own onSuccess and onFailure.
 */
public class IncomeStatisticsActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.imv_income_goback)
    ImageView imvIncomeGoback;
    @Bind(R.id.sp_title_incomes)
    Spinner spTitleIncomes;
    /**
     * May be null, since the binder looks this view up as optional.
     */
    @Nullable
    @Bind(R.id.ll_rl_income_title)
    RelativeLayout llRlIncomeTitle;
    @Bind(R.id.line_view_income_sts)
    LineChart lineViewIncomeSts;
    @Bind(R.id.xlv_income_sts_goods)
    XListView xlvIncomeStsGoods;
    @Bind(R.id.ll_income_start_end_time)
    LinearLayout llIncomeStartEndTime;
    @Bind(R.id.tv_income_sts_amount)
    TextView tvIncomeStsAmount;
    @Bind(R.id.tv_income_sts_days)
    TextView tvIncomeStsDays;
    @Bind(R.id.tv_income_sts_max_day)
    TextView tvIncomeStsMaxDay;
    @Bind(R.id.tv_income_sts_ave)
    TextView tvIncomeStsAve;
    @Bind(R.id.table_income_info)
    TableLayout tableIncomeInfo;
    @Bind(R.id.tv_income_sts_today_count)
    TextView tvIncomeStsTodayCount;
    @Bind(R.id.ll_today_incomes)
    LinearLayout llTodayIncomes;
    @Bind(R.id.tv_income_sts_start_time)
    TextView tvIncomeStsStartTime;
    @Bind(R.id.tv_income_sts_end_time)
    TextView tvIncomeStsEndTime;
    private MyProgressDialog progressDialog;//网络进度条
    String[] incomeArr;
    /**
     * The value 1 means today's figures; it is also the initial value, matching the first request
     * sent by onCreate.
     */
    private int dayFlag = 1;//7日的还是30日的收入标识，如果是2则是7日的，是3则是30日
    private Gson gson = new Gson();
    /**
     * Message code sent by drawLine, kept apart from codes 0, 1 and 2, which mHandler uses for
     * parsed replies.
     */
    private static final int MSG_DATA_CHANGE = 17;
    private WindowManager wm; //获取屏幕的宽和高
    /**
     * The step widths are computed once in onCreate and read only by drawLine.
     */
    private int weekStepX, monthStepX, screenWidth;//一天的宽度，屏幕宽度
    private float[] dataPoints_7;//7天的成交总额
    private float[] dataPoints_30;//一个月的历史成交总额
    /**
     * Running x position for drawLine; it starts at 0 and only grows.
     */
    private int mX = 0;
    /**
     * Filled by getSize in onCreate; its x is the screen width in pixels.
     */
    Point size = new Point();
    private IncomeGoodsListAdapter incomeGoodsAdapter;
    private IncomeToday incomeToday;
    /**
     * A 7-day reply and a 30-day reply both land in incomesDays, so mHandler reads whichever reply
     * was parsed last.
     */
    private IncomesDays incomesDays;
    /**
     * Found with findViewById rather than bound; it is shown in place of the goods list when a
     * reply has no sales.
     */
    private View viewNodata;//控件无数据的时候显示的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_statistics);
        // Must run before anything below, since every later step in onCreate dereferences bound
        // fields.
        ButterKnife.bind(this);
        viewNodata = findViewById(R.id.ll_income_sta_no_data);
        imvIncomeGoback.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Keeps the dialog open when the user touches outside it while a request is running.
        progressDialog.setCanceledOnTouchOutside(false);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        // Uses integer division over the gaps between points: 7 points leave 6 gaps and 30 points
        // leave 29. For example, a width of 1080 gives 180 and 37, with 37.24 truncated.
        weekStepX = screenWidth / 6;// 一天的宽度（7日）
        monthStepX = screenWidth / 29;// 一天的宽度（30日）
        lineViewIncomeSts.setDrawGridBackground(false);
        lineViewIncomeSts.getDescription().setEnabled(false);
        // 支持触摸手势
        lineViewIncomeSts.setTouchEnabled(true);
        // 设置拖拽
        lineViewIncomeSts.setDragEnabled(true);
        // 设置缩放
        lineViewIncomeSts.setScaleEnabled(false);
        // 设置双指缩放
        lineViewIncomeSts.setPinchZoom(true);
        // 图形表试图
        MyMarkerView mv = new MyMarkerView(this,R.layout.custom_marker_view,1);
        mv.setChartView(lineViewIncomeSts); // For bounds control
        lineViewIncomeSts.setMarker(mv); // Set the marker to the chart
        // Animates the x axis over 2000 milliseconds when the chart is first drawn.
        lineViewIncomeSts.animateX(2000);
        // The list only displays rows: each reply builds a fresh adapter, so pull to refresh and
        // load more are turned off.
        xlvIncomeStsGoods.setPullLoadEnable(false);
        xlvIncomeStsGoods.setPullRefreshEnable(false);
        //加载数据
        getIncomeStatistic(1);
        llTodayIncomes.setVisibility(View.VISIBLE);
        lineViewIncomeSts.setVisibility(View.GONE);
        llIncomeStartEndTime.setVisibility(View.GONE);
        tableIncomeInfo.setVisibility(View.GONE);

        // The spinner position maps to dayFlag as 0→1, 1→2 and 2→3. A reply is parsed only while
        // dayFlag still holds the period it was asked for.
        spTitleIncomes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The array is read only for the log line, so position must lie within its length.
                incomeArr=getResources().getStringArray(R.array.income_sts_arr);
                Log.e("点击的是-->", incomeArr[position] + position);
                if (position == 0) {
                    // dayFlag is set before the request, so that the reply passes the period check
                    // in the wrapper.
                    dayFlag = 1;
                    getIncomeStatistic(1);
                    llTodayIncomes.setVisibility(View.VISIBLE);
                    lineViewIncomeSts.setVisibility(View.GONE);
                    llIncomeStartEndTime.setVisibility(View.GONE);
                    tableIncomeInfo.setVisibility(View.GONE);
                }
                if (position == 1) {
                    // The 7-day and 30-day choices show the chart, the date range and the summary
                    // table, and hide today's panel.
                    dayFlag = 2;
                    getIncomeStatistic(2);
                    llTodayIncomes.setVisibility(View.GONE);
                    lineViewIncomeSts.setVisibility(View.VISIBLE);
                    llIncomeStartEndTime.setVisibility(View.VISIBLE);
                    tableIncomeInfo.setVisibility(View.VISIBLE);
                }
                if (position == 2) {
                    dayFlag = 3;
                    getIncomeStatistic(3);
                    llTodayIncomes.setVisibility(View.GONE);
                    lineViewIncomeSts.setVisibility(View.VISIBLE);
                    llIncomeStartEndTime.setVisibility(View.VISIBLE);
                    tableIncomeInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取收入信息
     * day 1（默认），2（7天），3（30天）
     * 接口名income_statistic
     */
    private void getIncomeStatistic(int day) {
        // onSuccess and onFailure dismiss this dialog.
        progressDialog.show();
        ParamsIncomeSts paramsIncomeSts = new ParamsIncomeSts();
        paramsIncomeSts.setToken(BaseApplication.getInstance().getToken());
        paramsIncomeSts.setStore_id(BaseApplication.getInstance().getStoreId());
        // The period is sent as a string, so day 2 is sent as "2".
        paramsIncomeSts.setDay(day + "");
        // A reply is handled only if its period is still the one chosen; a late one is dropped.
        final int requestDay = day;
        MyHttpClient.obtain(this, paramsIncomeSts, new MyHttpClient.HttpCallBack() {
            @Override
            public void onStart(int accessId) {
                // onStart is forwarded without any period check.
                IncomeStatisticsActivity.this.onStart(accessId);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
                // A dropped reply does not dismiss the progress dialog; that is left to the reply
                // for the period currently chosen.
                if (requestDay == dayFlag) {
                    IncomeStatisticsActivity.this.onSuccess(responseInfo, accessId);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg, int accessId) {
                if (requestDay == dayFlag) {
                    IncomeStatisticsActivity.this.onFailure(error, msg, accessId);
                }
            }
        }).send();

    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.imv_income_goback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The flag numbering differs from dayFlag: flag 1 reads dataPoints_7 for the week and flag 2
     * reads dataPoints_30 for the month. count must not exceed the chosen array's length, and any
     * other flag produces an empty entry list.
     */
    private void setData(int flag, int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();
        if (flag == 1) {//一个星期的
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, dataPoints_7[i]));
            }
        }
        if (flag == 2) {//一个月的
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, dataPoints_30[i]));
            }
        }

        LineDataSet set1;
        // After the first draw, the existing dataset keeps its styling and only its values are
        // replaced. notifyDataChanged recomputes the data bounds before the chart is told to
        // update, and the caller then invalidates the chart to redraw it.
        if (lineViewIncomeSts.getData() != null &&
                lineViewIncomeSts.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineViewIncomeSts.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineViewIncomeSts.getData().notifyDataChanged();
            lineViewIncomeSts.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            // Draws the line dashed, with 10 units drawn and 5 units skipped.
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
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_trans);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.WHITE);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            lineViewIncomeSts.setData(data);
        }

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed before the accessId and the result are checked, so it closes
        // even when the reply shows nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the income_statistic request is handled; any other accessId falls through without
        // effect.
        switch (accessId) {
            case R.id.income_statistic://获取收入信息
                // A null result leaves the previously shown figures in place.
                if (responseInfo.result != null) {
                    // dayFlag picks the model class used for parsing, while the views are filled
                    // later on mHandler.
                    if (dayFlag == 1) {
                        incomeToday = gson.fromJson(responseInfo.result, IncomeToday.class);
                        mHandler.sendEmptyMessage(0);
                    }
                    if (dayFlag == 2) {//7天的数据
                        incomesDays = gson.fromJson(responseInfo.result, IncomesDays.class);
                        mHandler.sendEmptyMessage(1);
                    }
                    if (dayFlag == 3) {//30天的数据

                        incomesDays = gson.fromJson(responseInfo.result, IncomesDays.class);
                        mHandler.sendEmptyMessage(2);
                    }
                }
                break;
        }
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and can touch views. The codes are 0 for today, 1 for 7 days and 2
     * for 30 days.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://今日的总收入
                    // Needs data, clientinfo and salesArr to be non-null in the parsed reply.
                    tvIncomeStsTodayCount.setText(incomeToday.getData().getClientinfo().getAllsum());
                    if (incomeToday.getData().getClientinfo().getSalesArr().size()==0){
                        xlvIncomeStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    }else {
                        xlvIncomeStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        // Mode 1 builds the adapter from today's model; a new adapter replaces the
                        // old one on each reply.
                        incomeGoodsAdapter = new IncomeGoodsListAdapter(IncomeStatisticsActivity.this, 1, incomeToday);
                        xlvIncomeStsGoods.setAdapter(incomeGoodsAdapter);
                    }
                    break;
                case 1://7天的数据
                    // A fresh array is built for each reply. A non-null everydayArr must hold at
                    // least 7 entries, and each sum must be numeric or Float.parseFloat throws.
                    dataPoints_7 = new float[7];
                    float max = 0;//最大的也就是动态生成折线图的Y轴
                    for (int i = 0; i < dataPoints_7.length; i++) {
                        // If everydayArr is null, every point becomes 0, max stays 0 and the date
                        // labels keep their previous text.
                        if (incomesDays.getData().getClientinfo().getEverydayArr() != null) {
                            dataPoints_7[i] = Float.parseFloat(incomesDays.getData().getClientinfo()
                                    .getEverydayArr().get(i).getEverydaysum());
                        } else {
                            dataPoints_7[i] = 0f;
                        }
                        if (dataPoints_7[i] > max) {
                            max = dataPoints_7[i];
                        }
                    }
                    // Flag 1 in setData is the week.
                    setData(1,7, (int) (max + 5));
                    lineViewIncomeSts.invalidate();
                    if (incomesDays.getData().getClientinfo().getEverydayArr() != null) {
                        // The first and seventh entries give the dates shown as the start and end
                        // of the range.
                        tvIncomeStsStartTime.setText(incomesDays.getData().getClientinfo().getEverydayArr().get(0).getTime());
                        tvIncomeStsEndTime.setText(incomesDays.getData().getClientinfo().getEverydayArr().get(6).getTime());
                    }
                    tvIncomeStsDays.setText("7日内收入");
                    // Each summary figure is shown after a yuan sign; for example, an allsum of
                    // "120.5" displays as "￥120.5".
                    tvIncomeStsAmount.setText("￥" + incomesDays.getData().getClientinfo().getAllsum());
                    tvIncomeStsMaxDay.setText("￥" + incomesDays.getData().getClientinfo().getSingledaymax());
                    tvIncomeStsAve.setText("￥" + incomesDays.getData().getClientinfo().getAverage());
                    if (incomesDays.getData().getClientinfo().getSalesArr().size()==0){
                        xlvIncomeStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    }else {
                        xlvIncomeStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        //加载商品数据
                        incomeGoodsAdapter = new IncomeGoodsListAdapter(IncomeStatisticsActivity.this, 2, incomesDays);
                        xlvIncomeStsGoods.setAdapter(incomeGoodsAdapter);
                    }
                    break;
                case 2://30天的数据
                    // Works the same way as the 7-day case, but needs at least 30 entries and uses
                    // the thirtieth entry, index 29, as the end date.
                    dataPoints_30 = new float[30];
                    float max_30 = 0;//最大的也就是动态生成折线图的Y轴
                    for (int j = 0; j < dataPoints_30.length; j++) {
                        if (incomesDays.getData().getClientinfo().getEverydayArr() != null) {
                            // Needs at least 30 entries, each parseable by Float.parseFloat.
                            dataPoints_30[j] = Float.parseFloat(incomesDays.getData().getClientinfo()
                                    .getEverydayArr().get(j).getEverydaysum());
                        } else {
                            dataPoints_30[j] = 0f;
                        }
                        if (dataPoints_30[j] > max_30) {
                            max_30 = dataPoints_30[j];
                        }
                    }
                    // Flag 2 in setData is the month.
                    setData(2, 30, (int) (max_30 + 5));
                    lineViewIncomeSts.invalidate();
                    if (incomesDays.getData().getClientinfo().getEverydayArr() != null) {
                        tvIncomeStsStartTime.setText(incomesDays.getData().getClientinfo().getEverydayArr().get(0).getTime());
                        tvIncomeStsEndTime.setText(incomesDays.getData().getClientinfo().getEverydayArr().get(29).getTime());
                    }
                    tvIncomeStsDays.setText("30日内收入");
                    tvIncomeStsAmount.setText("￥" + incomesDays.getData().getClientinfo().getAllsum());
                    tvIncomeStsMaxDay.setText("￥" + incomesDays.getData().getClientinfo().getSingledaymax());
                    tvIncomeStsAve.setText("￥" + incomesDays.getData().getClientinfo().getAverage());
                    if (incomesDays.getData().getClientinfo().getSalesArr().size()==0){
                        xlvIncomeStsGoods.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    }else {
                        xlvIncomeStsGoods.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        incomeGoodsAdapter = new IncomeGoodsListAdapter(IncomeStatisticsActivity.this, 2, incomesDays);
                        //加载商品数据
                        xlvIncomeStsGoods.setAdapter(incomeGoodsAdapter);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 把画历史成交总额的折线图放在这个方法里
     *
     * @param flag 用来区分是画7天交易额的折线图还是画30天交易额的折线图的参数
     * @param dataY 每个点的y轴的坐标
     */
    private void drawLine(int flag, int dataY) {
        Message message = new Message();
        message.what = MSG_DATA_CHANGE;
        // arg1 carries the x position before this call's step, and arg2 carries the y value.
        message.arg1 = mX;
        message.arg2 = dataY;
        // flag 2 steps by weekStepX (7-day width) and flag 3 by monthStepX (30-day width). Any
        // other flag sends nothing and leaves mX unchanged.
        if (flag == 2) {//7天的数据
            mHandler.sendMessage(message);
            mX += weekStepX;
        }
        if (flag == 3) {//30天的数据
            mHandler.sendMessage(message);
            mX += monthStepX;
        }
    }



    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failure only closes the dialog, so the views keep the previously shown period's data.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
