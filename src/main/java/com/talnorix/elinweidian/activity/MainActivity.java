package com.talnorix.elinweidian.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.FragmentTabAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.fragment.FragmentCilent;
import com.talnorix.elinweidian.fragment.FragmentHome;
import com.talnorix.elinweidian.fragment.FragmentMsg;
import com.talnorix.elinweidian.fragment.FragmentUser;
import com.talnorix.elinweidian.model.MsgCountBean;
import com.talnorix.elinweidian.model.ParamsGetClientID;
import com.talnorix.elinweidian.model.ParamsMsgCount;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONException;
import org.json.JSONObject;

/*
   主Activity
 */
public class MainActivity extends BaseActivity implements MyHttpClient.HttpCallBack, BottomNavigationBar.OnTabSelectedListener {
    private static final String TAG = "FinishActivity";


    private MyHttpClient httpClient;

    private RadioGroup radioGroup;
    private FragmentTabAdapter tabAdapter;

    private List<Fragment> fragments;
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    private static boolean isExit = false;

    Intent intent = new Intent();
    String[] mPermissionList = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE};
    private Bundle bundle;
    private String orderId;

    @Bind(R.id.bottom_navi_bar)
    BottomNavigationBar bottomNaviBar;

    BottomNavigationItem homeItem,messageItem,clientItem,userItem;

    FragmentHome fragmentHome;
    FragmentMsg fragmentMsg;
    FragmentCilent fragmentCilent;
    FragmentUser fragmentUser;
    private static final String TAG_HOME = "tag_home";
    private static final String TAG_MSG = "tag_msg";
    private static final String TAG_CILENT = "tag_cilent";
    private static final String TAG_USER = "tag_user";

    private int lastSelectedPosition;

    ReadMsgReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        bundle = getIntent().getBundleExtra("OrderInfo_GT");

        if (bundle != null){
            orderId = bundle.getString("order_id");
            Log.e("Main OrderId-->",String.valueOf(orderId));
            intent.setClass(this, OrderInfoActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }else {
            Log.e("Main OrderId-->",String.valueOf(orderId));
        }

        receiver = new ReadMsgReceiver();
        IntentFilter filter = new IntentFilter("readMsg");
        registerReceiver(receiver, filter);

        bottomNaviBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNaviBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        homeItem = new BottomNavigationItem(R.drawable.icon_navi_home_active, "首页")
                .setActiveColorResource(R.color.colorPrimary)
                .setInActiveColorResource(R.color.text_color_light_dark)
                .setInactiveIcon(ContextCompat.getDrawable(this,R.drawable.icon_navi_home_default));


        messageItem =new BottomNavigationItem(R.drawable.icon_navi_msg_active, "消息")
                .setActiveColorResource(R.color.colorPrimary)
                .setInActiveColorResource(R.color.text_color_light_dark)
                .setInactiveIcon(ContextCompat.getDrawable(this,R.drawable.icon_navi_msg_default));

        clientItem = new BottomNavigationItem(R.drawable.icon_navi_client_active, "客户")
                .setActiveColorResource(R.color.colorPrimary)
                .setInActiveColorResource(R.color.text_color_light_dark)
                .setInactiveIcon(ContextCompat.getDrawable(this,R.drawable.icon_navi_client_default));

        userItem = new BottomNavigationItem(R.drawable.icon_navi_user_active, "我的")
                .setActiveColorResource(R.color.colorPrimary)
                .setInActiveColorResource(R.color.text_color_light_dark)
                .setInactiveIcon(ContextCompat.getDrawable(this,R.drawable.icon_navi_user_default));

        if (savedInstanceState != null) {
            fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(TAG_HOME);
            fragmentMsg = (FragmentMsg) getSupportFragmentManager().findFragmentByTag(TAG_MSG);
            fragmentCilent = (FragmentCilent) getSupportFragmentManager().findFragmentByTag(TAG_CILENT);
            fragmentUser = (FragmentUser) getSupportFragmentManager().findFragmentByTag(TAG_USER);
        }
        setDefaultFragment();
        initCilentId();
        initView();
        getMsgCount();

        PermissionGen.with(MainActivity.this)
                .addRequestCode(100)
                .permissions(
                         Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE
                )
                .request();
    }

    private void getMsgCount() {

        ParamsMsgCount paramsMsgCount = new ParamsMsgCount();
        paramsMsgCount.setToken(BaseApplication.getInstance().getToken());
        paramsMsgCount.setStore_id(BaseApplication.getInstance().getStoreId());

        httpClient = MyHttpClient.obtain(this, paramsMsgCount, this).send();

    }


    private void initView() {

        bottomNaviBar.addItem(homeItem)
                .addItem(messageItem)
                .addItem(clientItem)
                .addItem(userItem)
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();

        bottomNaviBar.setTabSelectedListener(this);
    }

    private void setDefaultFragment()
    {
        if (fragmentHome == null) {
            fragmentHome = new FragmentHome();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.rl_main_container, fragmentHome, TAG_HOME);
            transaction.commit();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }


    private void initCilentId() {

        ParamsGetClientID paramsClientId = new ParamsGetClientID();
        paramsClientId.setToken(BaseApplication.getInstance().getToken());
        paramsClientId.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsClientId.setClient_id(BaseApplication.getInstance().getClientId());
        paramsClientId.setDevice_type("2");

        httpClient = MyHttpClient.obtain(this, paramsClientId, this).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    private void exit() {
        if (!isExit){
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出e邻易购", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0,2000);
        }else {

            MobclickAgent.onKillProcess(this);
            BaseApplication.getInstance().exitActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK){
            exit();
        }else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (accessId == R.id.get_client_id) {
            try {
                JSONObject jsonObj = new JSONObject(responseInfo.result);
                if ("200".equals(jsonObj.getString("state"))) {
                    BaseApplication.getInstance().setCidBinded(true);
                } else {
                    showToast("Client Error：" + jsonObj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (accessId == R.id.msg_count) {
            String result = responseInfo.result;

            Gson gson = new Gson();
            MsgCountBean msgCountBean = gson.fromJson(result, MsgCountBean.class);
            if (msgCountBean != null){

                BadgeItem numberBadgeItm = new BadgeItem()
                        .setBorderWidth(4)
                        .setBackgroundColor(Color.RED)
                        .setText(""+msgCountBean.getData().getReadItem().getUnReadCount())
                        .setHideOnSelect(false);

                bottomNaviBar.clearAll();
                if (msgCountBean.getData().getReadItem().getUnReadCount() == 0) {
                    messageItem
                            .setBadgeItem(null)
                            .setActiveColorResource(R.color.colorPrimary);
                }else {
                    messageItem
                            .setBadgeItem(numberBadgeItm)
                            .setActiveColorResource(R.color.colorPrimary);
                }

                bottomNaviBar.addItem(homeItem)
                        .addItem(messageItem)
                        .addItem(clientItem)
                        .addItem(userItem)
                        .setFirstSelectedPosition(lastSelectedPosition)
                        .initialise();
            }

        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTabSelected(int position) {

        lastSelectedPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (fragmentHome == null) {
                    fragmentHome = new FragmentHome();
                    transaction.add(R.id.rl_main_container,fragmentHome,TAG_HOME);
                } else {
                    transaction.show(fragmentHome);
                }
                break;

            case 1:
                if (fragmentMsg == null) {
                    fragmentMsg = new FragmentMsg();
                    transaction.add(R.id.rl_main_container,fragmentMsg,TAG_MSG);
                } else {
                    transaction.show(fragmentMsg);
                }
                break;

            case 2:
                if (fragmentCilent == null) {
                    fragmentCilent = new FragmentCilent();
                    transaction.add(R.id.rl_main_container,fragmentCilent,TAG_CILENT);
                } else {
                    transaction.show(fragmentCilent);
                }
                break;

            case 3:
                if (fragmentUser == null) {
                    fragmentUser = new FragmentUser();
                    transaction.add(R.id.rl_main_container,fragmentUser,TAG_USER);
                } else {
                    transaction.show(fragmentUser);
                }
                break;
            default:
                break;
        }
       transaction.commit();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (fragmentHome!=null )
            transaction.hide(fragmentHome);
        if (fragmentMsg != null)
            transaction.hide(fragmentMsg);
        if (fragmentCilent != null)
            transaction.hide(fragmentCilent);
        if (fragmentUser != null)
            transaction.hide(fragmentUser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }



    /**
     * 广播接收者
     */
    class ReadMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("readMsg".equals(intent.getAction())) {
                getMsgCount();
            }
        }
    }


}
