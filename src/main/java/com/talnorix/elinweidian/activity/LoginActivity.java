/*
 * Logs a store user in and routes them to store selection. A click on the login button runs
 * testData, and only if it passes does loginApp send the phone number and a hashed password. The
 * login response, matched by accessId R.id.login, stores the returned token and calls
 * getStorerInfo with it. The store-info response, matched by R.id.storer_info, is parsed into
 * storerInfo and handed to mHandler, which saves the user type and opens ChooseStoreActivity with
 * it. The back key is intercepted, so the app closes only on a second press within two seconds.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.LoginModel;
import com.talnorix.elinweidian.model.ParamsStorerInfo;
import com.talnorix.elinweidian.model.Params_Login;
import com.talnorix.elinweidian.model.StorerInfo;
import com.talnorix.elinweidian.utils.MD5Util;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.StringSecurityUtil;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 项目名称：ElinWeidian
 * 类名称：LoginActivity
 * 类描述： 登录界面(登录包括，预注册登录和且注册登录)
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack{


    @Bind(R.id.rl_login_title)
    RelativeLayout rlLoginTitle;
    @Bind(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @Bind(R.id.edt_login_pwd)
    EditText edtLoginPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_login_to_register)
    TextView tvLoginToRegister;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    private MyProgressDialog progressDialog;

    //连个后台交互
    private MyHttpClient httpClient;
    /**
     * Holds the parsed store-info response. The handler reads it, so it must be set before message
     * 0 is sent.
     */
    private StorerInfo storerInfo;
    private int storerType;
    LoginModel loginModel;
    Gson gson;
    private static final String TAG = "FinishActivity";
    private static final String SHAREDPREFERENCES_TOKEN_NAME="get_token";
    private ParamsStorerInfo paramsStorerInfo;
    SharedPreferences sp;
    HttpUtils httpUtils = new HttpUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setImmerseLayout(rlLoginTitle);
        tvLoginToRegister.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);

    }


    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    /**
     * Checks in a fixed order: empty phone, then empty password, then phone format via
     * MobilePhoneUtils. Shows a toast for the first failure only, and returns true only when all
     * three checks pass.
     */
    private boolean testData() {
        boolean flag = false;
        if (edtLoginPhone.getText().toString().equals("") || edtLoginPhone.getText() == null) {
            showToast("请输入手机号");
        } else if (edtLoginPwd.getText().toString().equals("") || edtLoginPwd.getText() == null) {
            showToast("请输入密码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edtLoginPhone.getText().toString())) {
            showToast("请输入正确的手机号");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (testData()) {
                    //执行登陆操作
                    loginApp();
                }
                break;
            case R.id.tv_login_to_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(this,FindPwdActivity.class));
                break;
        }
    }


    //登录操作
    private void loginApp() {
        // The dialog is shown only here. The first success or failure callback dismisses it, and
        // getStorerInfo does not show it again for the second request.
        progressDialog.show();
        Params_Login params = new Params_Login();
        params.setUsername(edtLoginPhone.getText().toString());
        // The typed password goes through get32MD5Str, then StringSecurityUtil.getMD5toString,
        // then get32MD5Str again, and only that final string is sent. Changing the chain or its
        // order changes the value sent as the password.
        params.setPassword(MD5Util.get32MD5Str(StringSecurityUtil.getMD5toString(MD5Util.get32MD5Str(edtLoginPwd.getText().toString()))));
        httpClient = MyHttpClient.obtain(this, params, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {

        gson = new Gson();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (accessId) {
            case R.id.login:
                    loginModel = gson.fromJson(responseInfo.result.toString(),LoginModel.class);
                    showToast(loginModel.getMsg());
                    // Login success is signalled by state equal to the string "200". Only then is
                    // the token saved on BaseApplication and reused for the store-info request;
                    // otherwise only the message toast is shown.
                    if (loginModel.getState().equals("200")) {
                        BaseApplication.getInstance().setToken_reg(loginModel.getData().getLoginInfo().getToken());
                        getStorerInfo(loginModel.getData().getLoginInfo().getToken());
                    }
                break;
            case R.id.storer_info:
                    Log.e("获取店铺创建者身份Json-->",responseInfo.result);
                    storerInfo = gson.fromJson(responseInfo.result,StorerInfo.class);
                    Log.e("获取MSG--》",storerInfo.getMsg());
                    // Here state is compared as the number 200. On success the work moves to
                    // mHandler; on any other state the server message is shown.
                    if (storerInfo.getState() == 200) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        showToast(storerInfo.getMsg());
                    }
                break;
            default:
                break;
        }
    }

    private void goChooseStore(int userFlag) {
        Intent intent = new Intent(this,ChooseStoreActivity.class);
        intent.putExtra("userFlag",userFlag);
        startActivity(intent);
    }
    /**
     * Sends the store-info request with the given token. Its reply is handled in onSuccess or
     * onFailure under accessId R.id.storer_info.
     */
    private void getStorerInfo(String token) {
        paramsStorerInfo = new ParamsStorerInfo();
        paramsStorerInfo.setToken(token);
        httpClient = MyHttpClient.obtain(this, paramsStorerInfo, this).send();
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Each of the two requests has its own failure toast. Any other accessId only dismisses
        // the dialog.
        switch (accessId) {
            case R.id.login:
                showToast("登录失败");
                break;
            case R.id.storer_info:
                showToast("获取店铺信息失败");
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (storerInfo != null) {
                        // The type is stored on BaseApplication as a string (for example, 3
                        // becomes "3"). It is passed unchanged as the userFlag extra to
                        // ChooseStoreActivity.
                        storerType = storerInfo.getData().getTypeInfo().getType();
                        //初始化数据
                        BaseApplication.getInstance().setStorerType(storerType+"");
                        goChooseStore(storerType);
                    }
                    break;
            }
        };
    };

    //退出程序
    private static boolean isExit = false;
    /**
     * Clears isExit when the delayed message from exit arrives, which ends the two-second window
     * for a second back press.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    /**
     * The first back press sets isExit, shows a toast and schedules the reset 2000 ms later. A
     * press before the reset reports the process kill to MobclickAgent and calls exitActivity on
     * BaseApplication.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出e邻易购", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            MobclickAgent.onKillProcess(LoginActivity.this);
            BaseApplication.getInstance().exitActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the activity's default back handling
        // does not run and exit decides what happens.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return  false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
