/*
 * Sends one form request described by an annotated parameter object. The class's @URLMsg gives the
 * HTTP method, an id and the address, and each @ParamsField field becomes a body parameter. send
 * reads these by reflection, calls onStart, and hands the request to xUtils HttpUtils. Its
 * callback forwards success or failure to the HttpCallBack with the same id, so one callback can
 * tell several requests apart.
 */
package com.talnorix.elinweidian.utils;

import android.content.Context;
import android.util.Log;

import com.talnorix.elinweidian.model.Constant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Field;

/**
 * 网络请求: 参数类上的 @URLMsg 给出请求方式、回调id和地址, 带 @ParamsField 的字段 (非空) 作为表单参数.
 * 结果在主线程通过 HttpCallBack 带着该 id 返回.
 */
public class MyHttpClient {

    private static final String TAG = "MyHttpClient";

    /** 服务器地址设置 (如 -Delin.server=http://127.0.0.1:8080), 给出时替换地址开头的 SERVER_URL */
    public static final String SERVER_PROPERTY = "elin.server";

    private Object params;
    private HttpCallBack callBack;

    public interface HttpCallBack {
        void onStart(int accessId);

        void onSuccess(ResponseInfo<String> responseInfo, int accessId);

        void onFailure(HttpException error, String msg, int accessId);
    }

    private MyHttpClient(Object params, HttpCallBack callBack) {
        this.params = params;
        this.callBack = callBack;
    }

    public static MyHttpClient obtain(Context context, Object params, HttpCallBack callBack) {
        return new MyHttpClient(params, callBack);
    }

    public MyHttpClient send() {
        // A params class without @URLMsg leaves urlMsg null, and send fails here with a
        // NullPointerException.
        URLMsg urlMsg = params.getClass().getAnnotation(URLMsg.class);
        final int accessId = urlMsg.id();
        String url = serverUrl(urlMsg.path());

        RequestParams requestParams = new RequestParams();
        // getDeclaredFields returns only the fields declared on the class itself, so annotated
        // fields inherited from a superclass are not sent.
        for (Field field : params.getClass().getDeclaredFields()) {
            ParamsField paramsField = field.getAnnotation(ParamsField.class);
            if (paramsField == null) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(params);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Null fields are left out of the request entirely. Other values go through
            // String.valueOf, so an Integer 3 is sent as "3".
            if (value != null) {
                requestParams.addBodyParameter(paramsField.pName(), String.valueOf(value));
            }
        }

        Log.d(TAG, urlMsg.httpMethod() + " " + url);
        // onStart runs on the calling thread before the request is handed to HttpUtils.
        callBack.onStart(accessId);
        new HttpUtils().send(urlMsg.httpMethod(), url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                callBack.onSuccess(responseInfo, accessId);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(TAG, "request failed: " + msg);
                callBack.onFailure(error, msg, accessId);
            }
        });
        // Returns itself so a caller can chain obtain(...).send().
        return this;
    }

    /** 有服务器地址设置时, 用它替换 path 开头的 Constant.SERVER_URL */
    private static String serverUrl(String path) {
        String server = System.getProperty(SERVER_PROPERTY);
        // When the property is set, the part of path after Constant.SERVER_URL is appended to the
        // property value. An empty property, or a path with another prefix, is used unchanged.
        if (server != null && server.length() > 0 && path.startsWith(Constant.SERVER_URL)) {
            return server + path.substring(Constant.SERVER_URL.length());
        }
        return path;
    }
}
