/*
 * Stand-in for the Getui push SDK's PushManager (an outside push service that can't be had
 * here): gives the device a stable client id (made once at random, kept in SharedPreferences),
 * starts the app's push service, and hands the client id and each pushed message to the
 * registered GTIntentService. deliver(...) is the entry by which a push arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    static final String EXTRA_CLIENT_ID = "client_id";
    static final String EXTRA_PAYLOAD = "payload";

    private static final String PREFS_NAME = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_INTENT_SERVICE = "intent_service";

    private static PushManager instance;

    private boolean initialized;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** 启动推送服务; 已注册消息服务时把 clientId 交给它 */
    public void initialize(Context context, Class<? extends Service> pushServiceClass) {
        Context app = context.getApplicationContext();
        app.startService(new Intent(app, pushServiceClass));
        initialized = true;
        sendClientId(app);
    }

    /** 登记接收 clientId 和透传消息的服务 */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        Context app = context.getApplicationContext();
        prefs(app).edit().putString(KEY_INTENT_SERVICE, intentServiceClass.getName()).apply();
        sendClientId(app);
    }

    /** 本机的 clientId, 第一次调用时随机生成并保存 */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = prefs(context.getApplicationContext());
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * 一条推送到达: 以透传内容启动登记的消息服务, 由它的 onReceiveMessageData 处理.
     * 没有登记消息服务时返回 false.
     */
    public boolean deliver(Context context, byte[] payload) {
        Context app = context.getApplicationContext();
        Intent intent = intentServiceIntent(app);
        if (intent == null) {
            return false;
        }
        intent.setAction(ACTION_MESSAGE);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        app.startService(intent);
        return true;
    }

    private void sendClientId(Context app) {
        if (!initialized) {
            return;
        }
        Intent intent = intentServiceIntent(app);
        if (intent != null) {
            intent.setAction(ACTION_CLIENT_ID);
            intent.putExtra(EXTRA_CLIENT_ID, getClientid(app));
            app.startService(intent);
        }
    }

    private Intent intentServiceIntent(Context app) {
        String className = prefs(app).getString(KEY_INTENT_SERVICE, null);
        if (className == null) {
            return null;
        }
        return new Intent().setClassName(app, className);
    }

    private static SharedPreferences prefs(Context app) {
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
