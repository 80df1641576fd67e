/*
 * Shows one customer's details for the current store. onCreate takes the customer id from the
 * "client_id" extra, shows the progress dialog and requests the details with the working token and
 * store id. onSuccess parses the JSON into clientInfo and posts message 1, so mHandler fills the
 * views through initClientInfoUI. A failure only hides the dialog, leaving the fields as the
 * layout defines them.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ClientInfo;
import com.talnorix.elinweidian.model.ParamsClientInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.CircularImage;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class ClientInfoActivity extends BaseActivity implements MyHttpClient.HttpCallBack {
    private MyProgressDialog progressDialog;
    /**
     * Taken from the "client_id" extra and sent as user_id; it is null if the extra is missing.
     */
    private String userId;
    /**
     * A single Gson is reused for every response on this screen.
     */
    private Gson gson = new Gson();
    /**
     * Null until a successful response is parsed; initClientInfoUI reads it and runs only after
     * that.
     */
    private ClientInfo clientInfo;

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    @Bind(R.id.civ_client_info_head_img)
    CircularImage civClientInfoHeadImg;
    @Bind(R.id.tv_client_info_nickname)
    TextView tvClientInfoNickname;
    @Bind(R.id.tv_client_info_phone)
    TextView tvClientInfoPhone;
    @Bind(R.id.tv_client_info_gender)
    TextView tvClientInfoGender;
    @Bind(R.id.tv_client_info_pay_count)
    TextView tvClientInfoPayCount;
    @Bind(R.id.tv_client_info_pay_times)
    TextView tvClientInfoPayTimes;
    @Bind(R.id.tv_client_info_buy_last_time)
    TextView tvClientInfoBuyLastTime;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // The only message this handler reacts to; it is posted once per successful parse.
                case 1:
                    initClientInfoUI();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_client_info_title));
        setTitleBar(R.string.client_info);

        // The extra is read before getClientInfo, which sends this value.
        userId = getIntent().getStringExtra("client_id");

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);

        //获取客户详情
        getClientInfo();
    }

    /**
     * 获取客户详情
     */
    private void getClientInfo(){
        progressDialog.show();
        ParamsClientInfo paramsClientInfo = new ParamsClientInfo();
        // Relies on the working token and store id that the store picker writes into
        // BaseApplication when a store is chosen.
        paramsClientInfo.setToken(BaseApplication.getInstance().getToken());
        paramsClientInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsClientInfo.setUser_id(userId);
        MyHttpClient.obtain(this, paramsClientInfo, this)
            .send();
    }

    private void initClientInfoUI(){
        new ImageLoaderHelper(this).loadImage(clientInfo.getData()
            .getUserInfo().getHeadpic(), civClientInfoHeadImg);
        tvClientInfoNickname.setText(clientInfo.getData().getUserInfo().getNickname());
        tvClientInfoPhone.setText(clientInfo.getData().getUserInfo().getPhone());
        // Sex codes map "1" to undisclosed, "2" to male and "3" to female. Any other value,
        // including null, matches none of the checks and leaves the gender text unchanged.
        if ("1".equals(clientInfo.getData().getUserInfo().getSex())){
            tvClientInfoGender.setText("保密");
        }
        if ("2".equals(clientInfo.getData().getUserInfo().getSex())){
            tvClientInfoGender.setText("男");
        }
        if ("3".equals(clientInfo.getData().getUserInfo().getSex())){
            tvClientInfoGender.setText("女");
        }
        // String.valueOf turns the sum and count into text whatever their numeric type.
        tvClientInfoPayCount.setText(String.valueOf(clientInfo.getData().getUserInfo().getSum()));
        tvClientInfoPayTimes.setText(String.valueOf(clientInfo.getData().getUserInfo().getCount()));
        tvClientInfoBuyLastTime.setText(clientInfo.getData().getUserInfo().getLast_time());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.store_client_info://获取客户详情
                // A null body is skipped: nothing is parsed, no message is posted and the views
                // stay empty.
                if (responseInfo.result != null){
                    clientInfo = gson.fromJson(responseInfo.result, ClientInfo.class);
                    mHandler.sendEmptyMessage(1);
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Nothing to do here; getClientInfo already shows the progress dialog.
     */
    @Override
    public void onStart(int accessId) {

    }
}
