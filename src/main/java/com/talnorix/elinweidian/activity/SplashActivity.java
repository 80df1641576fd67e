/*
 * Decides which screen follows a one-second splash. onCreate registers the push SDK and stores its
 * client id, and then initView reads a first-run flag and posts either GO_WELCOME or GO_MAIN to
 * mHandler after the delay. GO_MAIN sends a user without a token to login. With a token, it
 * requests the storer's info through MyHttpClient. onSuccess parses that reply and posts
 * STORER_INFO, whose storer type picks main, login or store choice, while onFailure falls back on
 * the saved store id. Each go* method starts its screen and finishes the splash, so the splash is
 * left off the back stack.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsStorerInfo;
import com.talnorix.elinweidian.model.StorerInfo;
import com.talnorix.elinweidian.service.WeiDianIntentService;
import com.talnorix.elinweidian.service.WeiDianPushService;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class SplashActivity extends BaseActivity implements MyHttpClient.HttpCallBack
{
    /** 延迟1秒 **/
    private static final long SPLASH_DELAY_MILLIS = 1000;

    /**
     * Preferences file holding the "isFirstIn" flag. The flag defaults to true when absent, so a
     * fresh install goes to the welcome screen.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    /**
     * Message codes for mHandler. GO_MAIN and GO_WELCOME are posted with a delay from initView,
     * and STORER_INFO is posted from onSuccess only when the reply state is 200.
     */
    private static final int GO_MAIN = 1000;
    private static final int GO_WELCOME = 1001;
    /** 请求一次个人信息,判断是否有店铺 **/
    private static final int STORER_INFO = 2000;

    SharedPreferences preferences;
    /**
     * Overwritten by initView from preferences before it is read.
     */
    private boolean isFirstRun = false;

    private boolean isHasStore = false;
    /**
     * Reused by goMain only; goChooseStore builds its own local Intent.
     */
    private Intent intent = new Intent();

    private ParamsStorerInfo paramsStorerInfo;
    private StorerInfo storerInfo;
    private Gson gson;
    private HttpUtils httpUtils;
    private MyHttpClient httpClient;

    /**
     * Stays 0 until STORER_INFO handling sets it, so onFailure passes 0 to goChooseStore when no
     * reply was handled.
     */
    private int storerType;

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage and the go* methods run there.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case GO_MAIN:
                    // 如果本地令牌不为空,就发送请求获取自己的店铺
                    if (BaseApplication.getInstance().getToken() == null
                            || "".equals(BaseApplication.getInstance().getToken()))
                    {// 否则跳转到登录页进行登录操作
                        goLogin();
                    }
                    else
                    {
                        getStorerInfo();// 获取自己的店铺
                    }
                    break;
                case GO_WELCOME:
                    goWelcome();
                    break;
                case STORER_INFO:
                    if (storerInfo != null)
                    {
                        storerType = storerInfo.getData().getTypeInfo().getType();
                        // Stored as text, so type 2 becomes "2".
                        BaseApplication.getInstance().setStorerType(storerType + "");

                        // Types 1 and 2 follow the same rule: a non-empty saved store id opens
                        // main, otherwise login. A type other than 1, 2 or 3 matches none of these
                        // checks, so no screen is started.
                        if (storerType == 1)// 如果是团长就判断是否有店铺，有就直接进入,没有就进入登录页
                        {
                            if (BaseApplication.getInstance().getStoreId() != null
                                    && !"".equals(BaseApplication.getInstance().getStoreId()))
                            {
                                goMain();
                            }
                            else
                            {
                                goLogin();
                            }
                        }
                        if (storerType == 2)// 如果是管理员，有店铺就直接进入店铺
                        {
                            if (BaseApplication.getInstance().getStoreId() != null
                                    && !"".equals(BaseApplication.getInstance().getStoreId()))
                            {
                                goMain();
                            }
                            else
                            {
                                goLogin();
                            }
                        }
                        // Type 3 goes to store choice whatever the saved store id is; the id is
                        // only logged.
                        if (storerType == 3)// 跳转到选择店铺界面
                        {
                            Log.e("Splash--StoreId->", BaseApplication.getInstance().getStoreId() + "");
                            goChooseStore(storerType);

                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        initView();
        Log.e("--SplashActivity->", "进入SplashActivity");
        // 个推
        PushManager.getInstance().initialize(this.getApplicationContext(),
                WeiDianPushService.class);
        // Initialization and registration come before getClientid. Appending "" turns a null
        // client id into the text "null".
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
                WeiDianIntentService.class);
        Log.e("获取的clientId-->", PushManager.getInstance().getClientid(getApplicationContext()) + "");
        BaseApplication.getInstance().setClientId(PushManager.getInstance().getClientid(getApplicationContext()) + "");
    }

    private void initView()
    {
        preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // The key is read from the "first_pref" file opened on the line above.
        isFirstRun = preferences.getBoolean("isFirstIn", true);

        if (!isFirstRun)
        {// 如果不是第一次登录,中间判断一次是否有保存的token信息(登录成功会保存)
            mHandler.sendEmptyMessageDelayed(GO_MAIN, SPLASH_DELAY_MILLIS);
        }
        else
        {// 否则是第一次登录，进入欢迎页
            mHandler.sendEmptyMessageDelayed(GO_WELCOME, SPLASH_DELAY_MILLIS);
        }
    }

    // 获取自己的店铺信息
    private void getStorerInfo()
    {
        // The request carries only the token. Its reply comes back to this activity's onSuccess or
        // onFailure, where the R.id.storer_info case handles it.
        paramsStorerInfo = new ParamsStorerInfo();
        paramsStorerInfo.setToken(BaseApplication.getInstance().getToken());
        httpClient = MyHttpClient.obtain(this, paramsStorerInfo, this).send();
    }

    private void goMain()
    {
        intent.setClass(SplashActivity.this, MainActivity.class);
        // The "OrderInfo_GT" bundle from the launching intent is forwarded to MainActivity only
        // when present.
        Log.e("GoMain OrderInfo_GT-->", getIntent().getBundleExtra("OrderInfo_GT") + "");
        if (getIntent().getBundleExtra("OrderInfo_GT") != null)
        {
            intent.putExtra("OrderInfo_GT", getIntent().getBundleExtra("OrderInfo_GT"));
        }
        else
        {
            Log.e("OrderInfo_GT-->", "是Null 没有数据");
        }
        startActivity(intent);
        finish();
    }

    private void goAddStore()
    {
        openActivity(AddStoreActivity.class);
        finish();
    }

    private void goChooseStore(int userFlag)
    {
        Intent intent = new Intent(this, ChooseStoreActivity.class);
        // userFlag carries the storer type, for example 3 from STORER_INFO or the current
        // storerType from onFailure.
        intent.putExtra("userFlag", userFlag);
        startActivity(intent);
        finish();
    }

    private void goLogin()
    {
        openActivity(LoginActivity.class);
        finish();
    }

    private void goWelcome()
    {
        openActivity(WelcomeActivity.class);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Drops a still-pending GO_MAIN or GO_WELCOME so no screen opens after the splash is
        // destroyed, for example when the user backs out within the one-second delay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart(int accessId)
    {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId)
    {
        gson = new Gson();
        switch (accessId)
        {
            case R.id.storer_info:// 获取店铺创建者身份信息
                Log.e("获取店铺创建者身份Json-->", responseInfo.result);
                storerInfo = gson.fromJson(responseInfo.result, StorerInfo.class);
                Log.e("获取MSG--》", storerInfo.getMsg());
                // A state of 200 hands control back to mHandler, which reads storerInfo under
                // STORER_INFO.
                if (storerInfo.getState() == 200)
                {
                    mHandler.sendEmptyMessage(STORER_INFO);
                }
                else
                {
                    showToast(storerInfo.getMsg());
                    // Any non-200 state shows the toast and leads to login.
                    goLogin();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId)
    {
        // On a network failure the saved store id alone decides: non-empty opens main, otherwise
        // store choice with the current storerType.
        if (BaseApplication.getInstance().getStoreId() != null
                && !"".equals(BaseApplication.getInstance().getStoreId()))
        {
            goMain();
        }
        else
        {
            goChooseStore(storerType);
        }
    }

}
