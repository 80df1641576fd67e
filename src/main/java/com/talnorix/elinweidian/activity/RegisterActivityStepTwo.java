/*
 * Second registration screen: it takes a nickname and a password typed twice, registers them with
 * the phone number passed in from the previous step, then asks the server for the new user's store
 * role and opens ChooseStoreActivity with it. Both requests go through MyHttpClient with this
 * activity as the callback, and onSuccess tells the two replies apart by accessId. The store-info
 * request is sent only from a successful registration reply, so the two calls always run in that
 * order. The role then reaches goChooseStore through mHandler, which reads the storerInfo that
 * onSuccess stored just before.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsStorerInfo;
import com.talnorix.elinweidian.model.Params_Register;
import com.talnorix.elinweidian.model.RegisterApp;
import com.talnorix.elinweidian.model.StorerInfo;
import com.talnorix.elinweidian.utils.MD5Util;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.StringSecurityUtil;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 注册第二步
 */
public class RegisterActivityStepTwo extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.edt_register_username)
    EditText edtRegisterUsername;
    @Bind(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @Bind(R.id.edt_register_pwd_confirm)
    EditText edtRegisterPwdConfirm;
    @Bind(R.id.btn_register_commit)
    Button btnRegisterCommit;
    /**
     * Shown when registration starts and dismissed in onSuccess and onFailure, whichever reply
     * comes back.
     */
    private MyProgressDialog progressDialog;
    //网络
    private MyHttpClient httpClient;
    /**
     * Recreated on every successful reply before parsing.
     */
    Gson gson;
    RegisterApp registerApp;
    /**
     * Filled from the "phone_reg" intent extra in onCreate; if the extra is absent it is null and
     * is sent that way.
     */
    private String phoneReg;
    private ParamsStorerInfo paramsStorerInfo;
    private StorerInfo storerInfo;
    /**
     * Store role taken from the storer-info reply and passed on as the userFlag extra.
     */
    private int storerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step2);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; earlier, every required lookup would fail.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_register_title));
        setTitleBar(R.string.register);
        btnRegisterCommit.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        phoneReg = getIntent().getStringExtra("phone_reg");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_commit:
                // Registration is requested only after every input check passes; otherwise
                // testData has already shown the reason.
                if (testData()) {
                    registerApp();
                }
                break;
        }

    }

    /**
     * 校验输入的用户名和密码
     */
    private boolean testData() {
        boolean flag = false;
        // Checks run in order and only the first failure shows a toast: empty name, empty
        // password, empty confirmation, mismatch, then length. For example, "abc" typed twice
        // passes the match check and stops at the length check, while "abcdef" against "abcdeg"
        // stops at the mismatch. Lengths count the raw text, so spaces count as characters.
        if (edtRegisterUsername.getText().toString().length() == 0) {
            showToast("请输入用户名");
        } else if (edtRegisterPwd.getText().toString().length() == 0) {
            showToast("请输入密码");
        } else if (edtRegisterPwdConfirm.getText().toString().length() == 0) {
            showToast("请确认密码");
        } else if (!edtRegisterPwd.getText().toString().equals(edtRegisterPwdConfirm.getText().toString())) {
            showToast("两次密码输入不一致");
        } else if (edtRegisterPwd.getText().toString().length() < 6) {
            showToast("密码长度不少于6位");
        } else {
            flag = true;
        }
        return flag;
    }

    //注册服务器
    private void registerApp() {
        // The dialog is dismissed only by the network callbacks, not in this method.
        progressDialog.show();
        Params_Register params_register = new Params_Register();
        params_register.setPhone(phoneReg);
        params_register.setNickname(edtRegisterUsername.getText().toString());
        // The typed password is never sent as is: it is hashed with get32MD5Str, passed through
        // getMD5toString, and hashed with get32MD5Str again.
        params_register.setPassword(MD5Util.get32MD5Str(StringSecurityUtil.getMD5toString(MD5Util.get32MD5Str(edtRegisterPwd.getText().toString()))));
        // The client returned by send replaces any earlier one held in httpClient.
        httpClient = MyHttpClient.obtain(this, params_register, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        gson = new Gson();
        if (progressDialog.isShowing() == true) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.register:
                // 响应中含有登录令牌，只记录长度
                Log.e("注册Json--》", "length " + responseInfo.result.length());
                registerApp = gson.fromJson(responseInfo.result, RegisterApp.class);
                // Registration state is compared as the string "200", while the storer-info state
                // below is compared as the int 200.
                if ("200".equals(registerApp.getState())) {
                    // 保存到全局变量
                    showToast("注册成功");
                    // Token, nickname, phone and head picture from the login info are stored in
                    // the application object, and the same token then authorises the store-role
                    // request.
                    BaseApplication.getInstance().setToken_reg(registerApp.getData().getLoginInfo().getToken());
                    BaseApplication.getInstance().setNickName(registerApp.getData().getLoginInfo().getNickname());
                    BaseApplication.getInstance().setUeserPhone(registerApp.getData().getLoginInfo().getPhone());
                    BaseApplication.getInstance().setHeadPic(registerApp.getData().getLoginInfo().getHeadpic());
                    getStorerInfo(registerApp.getData().getLoginInfo().getToken());

                } else {
                    //出现错误信息提示
                    showToast(registerApp.getMsg());
                }
                break;
            case R.id.storer_info:
                Log.e("获取店铺创建者身份Json-->", responseInfo.result);
                storerInfo = gson.fromJson(responseInfo.result, StorerInfo.class);
                Log.e("获取MSG--》", storerInfo.getMsg());
                if (storerInfo.getState() == 200) {
                    // Navigation goes through mHandler's message 0 instead of calling
                    // goChooseStore directly.
                    mHandler.sendEmptyMessage(0);
                } else {
                    //出现错误信息提示
                    showToast(storerInfo.getMsg());
                }
                break;
        }
    }

    /**
     * Created without an explicit looper, so it uses the looper of the thread that constructs the
     * activity; message 0 relies on storerInfo having been set just before it was sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Guards against a message arriving before any storer-info reply has been
                    // parsed.
                    if (storerInfo != null) {
                        //跳转之前，获取UserFlag当前店铺用户的身份
                        storerType = storerInfo.getData().getTypeInfo().getType();
                        goChooseStore(storerType);
                    }
                    break;

            }
        }
    };

    /**
     * 带着当前店铺用户的身份跳转到选择店铺页面
     */
    private void goChooseStore(int userFlag) {
        Log.e("获取到的当前店铺用户Type", userFlag + "");
        //启动ChooseStoreActivity
        final Intent intent = new Intent(RegisterActivityStepTwo.this, ChooseStoreActivity.class);
        // ChooseStoreActivity receives the role under the "userFlag" key.
        intent.putExtra("userFlag", userFlag);
        startActivity(intent);
        // Called right after startActivity, so the new screen is already requested before the
        // application's exitActivity runs.
        BaseApplication.getInstance().exitActivity();
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Every failure, for either request, ends the same way: the dialog closes and one generic
        // toast appears, with msg and accessId unused and no retry.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showToast("网络请求失败，请检查网络后重试");
    }

    /**
     * 注册成功之后获取当前店铺用户身份
     */
    private void getStorerInfo(String token) {
        Log.e("注册成功之后获取当前店铺用户身份--->", "UserType");
        paramsStorerInfo = new ParamsStorerInfo();
        paramsStorerInfo.setToken(token);
        // Only the token goes into this request; the reply comes back through the same onSuccess.
        httpClient = MyHttpClient.obtain(this, paramsStorerInfo, this).send();
    }
}
