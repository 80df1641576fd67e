/*
 * Shows the first-level store management page. It requests the store's home info, parses the JSON
 * reply into a StoreManageFirst, and fills the logo, name, business-hours and delivery-fee rows
 * from it. Control runs from onCreate through initView, which shows the progress dialog, registers
 * the row click listeners and sends the request. onSuccess parses the reply and sends message 0 to
 * mHandler, whose handler calls initStoreManageUI. The parsed storeManageFirst is shared by the UI
 * refresh and onClick, and stays null until the first successful reply. onResume posts another
 * request, so the page refreshes each time it returns to view, including after the sub-screens
 * close.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsStoreHomeInfo;
import com.talnorix.elinweidian.model.StoreManageFirst;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.CircularImage;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 店铺管理一级访问界面
 */
public class StoreManageActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {


    /**
     * Holds the client returned by the latest send; each request replaces it.
     */
    private MyHttpClient httpClient;

    private MyProgressDialog progressDialog;

    /**
     * Shared by all click cases; each case builds a fresh Intent before starting its target
     * screen.
     */
    private Intent intent;//意图


    /**
     * Marked nullable because the binder looks this view up as optional, so it may be null if the
     * layout has no header frame.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.cimv_head_store)
    CircularImage cimvHeadStore;
    @Bind(R.id.tv_store_name_storemanage)
    TextView tvStoreNameStoremanage;
    @Bind(R.id.tv_store_manage_status)
    TextView tvStoreManageStatus;
    @Bind(R.id.ll_strore_manage_go_info)
    LinearLayout llStroreManageGoInfo;
    @Bind(R.id.ll_store_manage_decoration)
    LinearLayout llStoreManageDecoration;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_shipping_setting_status)
    TextView tvShippingSettingStatus;
    @Bind(R.id.ll_shipping_setting)
    LinearLayout llShippingSetting;
    @Bind(R.id.tv_shipping_time_status)
    TextView tvShippingTimeStatus;
    @Bind(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @Bind(R.id.ll_store_erwei_code)
    LinearLayout llStoreErweiCode;

    /**
     * 自定义消息，用来处理Handler
     */
    private Handler mHandler = new Handler(){
        // Only message 0 is handled. onSuccess assigns storeManageFirst before sending it, so the
        // refresh reads the newly parsed reply.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    initStoreManageUI();
                    break;


            }
        }
    };


    private Gson gson;//定义Gson对象

    private StoreManageFirst storeManageFirst; //定义店铺管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_management);

        // Binding must come after setContentView so the field lookups find views in the inflated
        // layout.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.store_manege_title));
        initBackButton();
        setTitleBar(R.string.store_manage);

        // Created before initView because initView shows it straight away.
        progressDialog=new MyProgressDialog(this,R.style.progress_dialog);

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Stays visible until onSuccess or onFailure dismisses it.
        progressDialog.show(); //显示Dialog
        llStroreManageGoInfo.setOnClickListener(this);
        llStoreManageDecoration.setOnClickListener(this);
        llShippingSetting.setOnClickListener(this);
        llOpenTime.setOnClickListener(this);
        llStoreErweiCode.setOnClickListener(this);

        getStoreHomeInfo(); //请求店铺首页信息

    }

    /**
     * 首页信息请求接口
     */

    private void getStoreHomeInfo() {
        // Builds the request from the token and store id held by the application singleton.
        ParamsStoreHomeInfo paramsStoreHome=new ParamsStoreHomeInfo();
        paramsStoreHome.setToken(BaseApplication.getInstance().getToken());
        paramsStoreHome.setStore_id(BaseApplication.getInstance().getStoreId());

        httpClient=MyHttpClient.obtain(this,paramsStoreHome,this).send();

    }

    /**
     * 重新加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this sends a second request after the one initView sent from onCreate.
        // On later resumes it is the only refresh.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getStoreHomeInfo();
            }
        });
    }

    /**
     * 初始化相关的界面
     */
    private void initStoreManageUI() {

        /**
         * 加载网络店铺LOGO
         */
        ImageLoaderHelper imageLoaderHelper=new ImageLoaderHelper(StoreManageActivity.this);
        // Requires storeManageFirst, its data and its storeinfo to be non-null, because every row
        // below reads through that chain. The hours row shows 未设置 (not set) only when both start
        // and end are the string "0". For example, start "08:00" and end "22:00" give
        // "08:00至22:00", while start "0" with end "22:00" gives "0至22:00".
        imageLoaderHelper.loadImage(storeManageFirst.getData().getStoreinfo().getStore_logo(),cimvHeadStore);

        //加载店铺名称
        tvStoreNameStoremanage.setText(storeManageFirst.getData().getStoreinfo().getShop_name());

        //营销时间设置
        if("0".equals(storeManageFirst.getData().getStoreinfo().getWork_start_time())&&"0".equals(storeManageFirst.getData().getStoreinfo().getWork_end_time()))
            tvShippingTimeStatus.setText("未设置");
        else tvShippingTimeStatus.setText(storeManageFirst.getData().getStoreinfo().getWork_start_time() + "至" + storeManageFirst.getData().getStoreinfo().getWork_end_time());

        //配送费设置
        if(storeManageFirst.getData().getStoreinfo().getLogistics_start_money()!=null&&!"".equals(storeManageFirst.getData().getStoreinfo().getLogistics_start_money())){
            // The delivery fee counts as set (已设置) whenever the minimum delivery amount is
            // non-null and non-empty, so a value of "0" still counts as set.
            tvShippingSettingStatus.setText("已设置");

        }else tvShippingSettingStatus.setText("未设置");



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super, so the result of the hours screen started with request code 1500
        // is not read here. Updated values arrive through the request that onResume sends.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.ll_strore_manage_go_info:
                intent=new Intent(this,StoreInfoActivity.class);
                startActivity(intent);  //跳转到店家信息设置界面
                break;
            case R.id.ll_shipping_setting:
                // Ignores the tap until a successful reply has filled storeManageFirst, because
                // the extras below read from it.
                if(storeManageFirst==null) break;
                intent=new Intent(this,ShippingSetActivity.class);

                // Null or empty amounts are passed as "", so the delivery settings screen never
                // receives null for these three extras.
                if(storeManageFirst.getData().getStoreinfo().getLogistics_start_money()==null||"".equals(storeManageFirst.getData().getStoreinfo().getLogistics_start_money())){

                    intent.putExtra("start_money","");
                }else {
                    intent.putExtra("start_money",storeManageFirst.getData().getStoreinfo().getLogistics_start_money());
                }
                // The extra names differ from the getters: the pinkage amount travels as
                // "package_money" and the packing fee as "ship_fee".
                if(storeManageFirst.getData().getStoreinfo().getPinkage_money()==null||"".equals(storeManageFirst.getData().getStoreinfo().getPinkage_money())){

                    intent.putExtra("package_money","");
                }else {
                    intent.putExtra("package_money",storeManageFirst.getData().getStoreinfo().getPinkage_money());
                }
                if(storeManageFirst.getData().getStoreinfo().getPacking_fee()==null||"".equals(storeManageFirst.getData().getStoreinfo().getPacking_fee())){

                    intent.putExtra("ship_fee","");
                }else {
                    intent.putExtra("ship_fee",storeManageFirst.getData().getStoreinfo().getPacking_fee());
                }
                startActivity(intent);//跳转到配送设置界面
                break;

            case R.id.ll_open_time:
                if(storeManageFirst==null) break;

                intent=new Intent(this,MarketingTimeSettingActivity.class);//接收开业时间并调回
                // Times are passed exactly as received, including "0" for an unset time.
                intent.putExtra("start_time",storeManageFirst.getData().getStoreinfo().getWork_start_time());
                intent.putExtra("end_time",storeManageFirst.getData().getStoreinfo().getWork_end_time());
                startActivityForResult(intent,1500);//跳转到,营销时间设置设置界面，
                break;
            case R.id.ll_store_erwei_code:

                intent=new Intent(this,StoreQRCodeActivity.class);
                startActivity(intent);//跳转到二维码界面
                break;
        }

    }

    @Override
    public void onStart(int id) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int id) {
        // Dismissed on every reply; the check skips the call when the dialog is already hidden.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A new Gson is created for each reply and kept in the field.
        gson=new Gson();

        switch (id){
            // Only replies carrying this id are parsed; any other id leaves storeManageFirst
            // unchanged.
            case R.id.store_manage_first:

                // Logs the full raw reply at error level.
                Log.e("获取店铺管理一级页面Json--》",responseInfo.result);
                storeManageFirst=gson.fromJson(responseInfo.result,StoreManageFirst.class);
                /**
                 * 通知主线程刷新界面
                 */
                mHandler.sendEmptyMessage(0);
                break;



        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int id) {
        // A failure only hides the dialog. storeManageFirst keeps its previous value, so the page
        // keeps the last loaded data, or the layout defaults if nothing has loaded yet.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


    }
}
