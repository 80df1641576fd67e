/*
 * Shows the details of one expired coupon, picked by the "coupon_id" intent extra, together with a
 * given count passed in as the "giveCount" extra. onCreate reads both extras, sets up a progress
 * dialog and calls getCouponInfo, which shows the dialog and sends a request with the token, store
 * id and coupon id, using this activity as the callback. onSuccess closes the dialog, parses the
 * response for the R.id.bonus_show access id into couponInfo, and sends message 0 to mHandler,
 * which fills the text views and sets the switch from is_active. couponInfo is the state shared
 * between the callback and the handler.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.CouponInfo;
import com.talnorix.elinweidian.model.ParamsCouponInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 *         失效优惠券详情页面
 */

public class CouponPastActivity extends BaseActivity implements MyHttpClient.HttpCallBack{

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_coupon_past_price)
    TextView tvCouponPastPrice;
    @Bind(R.id.tv_coupon_past_start_time)
    TextView tvCouponPastStartTime;
    @Bind(R.id.ll_coupon_past_start_time)
    LinearLayout llCouponPastStartTime;
    @Bind(R.id.tv_coupon_past_end_time)
    TextView tvCouponPastEndTime;
    @Bind(R.id.ll_coupon_past_end_time)
    LinearLayout llCouponPastEndTime;
    @Bind(R.id.tv_coupon_past_order_price)
    TextView tvCouponPastOrderPrice;
    @Bind(R.id.tv_coupon_past_pub_count)
    TextView tvCouponPastPubCount;
    @Bind(R.id.ll_coupon_past_all_num)
    LinearLayout llCouponPastAllNum;
    @Bind(R.id.swb_coupon_past)
    SwitchButton swbCouponPast;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_coupon_past_use_count)
    TextView tvCouponPastUseCount;
    @Bind(R.id.tv_coupon_past_give_count)
    TextView tvCouponPastGiveCount;
    /**
     * One Gson instance is reused to parse each response into CouponInfo.
     */
    private Gson gson = new Gson();
    private CouponInfo couponInfo; //优惠券的详情
    private MyHttpClient httpClient; //网络请求的类
    /**
     * Set from is_active in the handler; 1 means active, and any other value means inactive.
     */
    private int isActive; //是否生效
    private MyProgressDialog progressDialog; //网络请求加载的动画
    /**
     * Read from the intent and sent unchanged as the request id; getStringExtra gives null when
     * the extra was not passed.
     */
    private String coupon_id; //优惠券的ID
    /**
     * Shown as it came in the intent; it is not taken from the server response.
     */
    private String giveCount; //赠送的总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_coupon);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_past_coupon_title));
        initBackButton();

        /**
         * 获取传递过来的id
         */
        coupon_id = getIntent().getStringExtra("coupon_id");

        /**
         * 初始化
         */
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // With touches outside blocked, the dialog closes only when onSuccess or onFailure
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        /**
         * 设置标题
         */
        tvTitleCenter.setText("失效优惠券详情");

        giveCount = getIntent().getStringExtra("giveCount");

        /**
         * 请求数据
         */
        getCouponInfo();


    }

    /**
     * 获取优惠券详情的请求
     */
    private void getCouponInfo(){
        progressDialog.show();
        ParamsCouponInfo parmasCouponinfo = new ParamsCouponInfo();
        parmasCouponinfo.setToken(BaseApplication.getInstance().getToken());
        parmasCouponinfo.setStore_id(BaseApplication.getInstance().getStoreId());
        parmasCouponinfo.setId(coupon_id);
        // The params object carries the token, store id and coupon id, and the result comes back
        // through onSuccess or onFailure with an access id.
        httpClient = MyHttpClient.obtain(this, parmasCouponinfo, this).send();

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Checking isShowing first avoids dismissing a dialog that is already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the bonus_show access id is handled; any other id just closes the dialog.
        switch (accessId) {
            //获取优惠券的详情
            case R.id.bonus_show:
                Log.e("获取优惠券详情Json--->", responseInfo.result);
                couponInfo = gson.fromJson(responseInfo.result, CouponInfo.class);
                // The views are not touched here; filling them is left to mHandler under message
                // 0, reading the couponInfo just stored.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // On failure only the dialog is closed, so the views keep whatever text the layout gives
        // them.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取详情的Handler
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Fills the views only if parsing produced an object; the values are shown as
                    // the strings the server sent.
                    if (couponInfo != null) {
                        tvCouponPastPrice.setText(couponInfo.getData().getLimit());
                        tvCouponPastStartTime.setText(couponInfo.getData().getStart_time());
                        tvCouponPastEndTime.setText(couponInfo.getData().getEnd_time());
                        tvCouponPastOrderPrice.setText(couponInfo.getData().getOrder_sum_money());
                        tvCouponPastPubCount.setText(couponInfo.getData().getAll_num());

                        // 1表示生效，其余表示失效
                        isActive = Integer.parseInt(couponInfo.getData().getIs_active());
                        tvCouponPastUseCount.setText(couponInfo.getData().getApply_num());
                        tvCouponPastGiveCount.setText(giveCount);
                        // The switch is made non-clickable, so it only displays whether the coupon
                        // is active.
                        swbCouponPast.setClickable(false);

                        // Integer.parseInt above needs is_active to be a decimal integer string;
                        // for example, "1" checks the switch and "0" leaves it unchecked.
                        if(isActive == 1){ //生效
                            swbCouponPast.setChecked(true);
                        }else {
                            swbCouponPast.setChecked(false); //失效
                        }
                    }
                    break;

                // Every message other than 0 is ignored.
                default:
                    break;
            }
        }
    };
}
