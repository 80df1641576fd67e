/*
 * Holds app-wide state: login and store fields kept in a private SharedPreferences file so they
 * survive restarts, a list of live activities kept by lifecycle callbacks, and a shared OSS
 * client. onCreate sets the static instance, opens the preferences, registers the callbacks and
 * builds the client, so getInstance and every getter work only after the application has been
 * created. Setters write with apply, which updates the in-memory values at once and saves to disk
 * in the background.
 */
package com.talnorix.elinweidian.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局 Application: 登录信息和店铺信息 (存在 SharedPreferences 里, 重启后仍在), 打开的 Activity 列表, OSS 客户端.
 */
public class BaseApplication extends Application {

    /** 保存令牌等信息的 SharedPreferences 名 */
    private static final String SP_NAME = "get_token";

    /**
     * Each key names one entry in that preferences file. Renaming a key loses the value stored
     * under the old name.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_REG = "token_reg";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_STORE_NAME = "store_name";
    private static final String KEY_STORE_IMG_URL = "store_img_url";
    private static final String KEY_STORER_TYPE = "storer_type";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_CID_BINDED = "cid_binded";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_HEAD_PIC = "head_pic";

    /** OSS 地址设置 (如 -Delin.oss=http://127.0.0.1:8080), 没有时用 OSS_ENDPOINT */
    public static final String OSS_PROPERTY = "elin.oss";
    private static final String OSS_ENDPOINT = "https://oss.shop.example";
    // 替身存储不校验密钥, 这里只放占位值
    private static final String OSS_ACCESS_KEY_ID = "app-access-key";
    private static final String OSS_ACCESS_KEY_SECRET = "app-access-secret";

    /**
     * It is static so upload code can reach it without the instance. It stays null until onCreate
     * has run initOss.
     */
    public static OSS oss;

    private static BaseApplication instance;

    private SharedPreferences sp;

    /** 当前打开的 Activity */
    private List<Activity> activities = new ArrayList<Activity>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that later steps, and any caller afterwards, can rely on
        // getInstance.
        instance = this;
        sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
        registerActivityLifecycleCallbacks(new ActivityListCallbacks());
        initOss();
    }

    private void initOss() {
        // A system property set under OSS_PROPERTY replaces the default endpoint.
        String endpoint = System.getProperty(OSS_PROPERTY, OSS_ENDPOINT);
        OSSCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        // With zero retries, a failed OSS request is reported at once instead of being repeated.
        conf.setMaxErrorRetry(0);
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    /** 关闭所有打开的 Activity, 退出程序 */
    public void exitActivity() {
        // Looping over a copy keeps the loop apart from changes the lifecycle callbacks make to
        // the list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Activities that are already finishing are skipped, so none is told to finish twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once instead of waiting for each destroy callback.
        activities.clear();
    }

    /** 程序正在运行 (有打开的界面) */
    public boolean hasOpenActivity() {
        // An activity counts from its creation to its destruction, so a screen in the background
        // still counts as open.
        return !activities.isEmpty();
    }

    private String getString(String key) {
        // A missing key gives null, so each string getter returns null until its value is first
        // set, for example getToken before login.
        return sp.getString(key, null);
    }

    private void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /** 登录/注册后拿到的令牌, 选好店铺后才成为 token */
    public String getToken_reg() {
        return getString(KEY_TOKEN_REG);
    }

    public void setToken_reg(String token_reg) {
        putString(KEY_TOKEN_REG, token_reg);
    }

    public String getStoreId() {
        return getString(KEY_STORE_ID);
    }

    public void setStoreId(String storeId) {
        putString(KEY_STORE_ID, storeId);
    }

    public String getStoreName() {
        return getString(KEY_STORE_NAME);
    }

    public void setStoreName(String storeName) {
        putString(KEY_STORE_NAME, storeName);
    }

    public String getStoreImgUrl() {
        return getString(KEY_STORE_IMG_URL);
    }

    public void setStoreImgUrl(String storeImgUrl) {
        putString(KEY_STORE_IMG_URL, storeImgUrl);
    }

    /** 店铺创建者身份: "1" 团长, "2" 管理员, "3" 可选择店铺 */
    public String getStorerType() {
        return getString(KEY_STORER_TYPE);
    }

    public void setStorerType(String storerType) {
        putString(KEY_STORER_TYPE, storerType);
    }

    /** 个推 clientId */
    public String getClientId() {
        return getString(KEY_CLIENT_ID);
    }

    public void setClientId(String clientId) {
        putString(KEY_CLIENT_ID, clientId);
    }

    /** clientId 是否已绑定到服务器 */
    public boolean isCidBinded() {
        // This defaults to false until a binding has been recorded.
        return sp.getBoolean(KEY_CID_BINDED, false);
    }

    public void setCidBinded(boolean cidBinded) {
        sp.edit().putBoolean(KEY_CID_BINDED, cidBinded).apply();
    }

    public String getUeserPhone() {
        return getString(KEY_USER_PHONE);
    }

    public void setUeserPhone(String phone) {
        putString(KEY_USER_PHONE, phone);
    }

    public String getNickName() {
        return getString(KEY_NICK_NAME);
    }

    public void setNickName(String nickName) {
        putString(KEY_NICK_NAME, nickName);
    }

    public String getHeadPic() {
        return getString(KEY_HEAD_PIC);
    }

    public void setHeadPic(String headPic) {
        putString(KEY_HEAD_PIC, headPic);
    }

    /** 记录打开的 Activity, 供 exitActivity 使用 */
    private class ActivityListCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are added in creation order and removed when destroyed, so the list holds
            // those not yet destroyed.
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
