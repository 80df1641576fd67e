/*
 * Stand-in for xUtils' com.lidroid.xutils.HttpUtils (not served by a registry): sends a request
 * with HttpURLConnection on a background thread and posts the reply text (or the failure) to
 * the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    private static final int DEFAULT_TIMEOUT = 15 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        }
    });

    private static final String CHARSET = "UTF-8";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * GET 时参数拼在地址后, POST 时作为表单发送 (application/x-www-form-urlencoded).
     * 回调在主线程.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Unlike xUtils, whose send returns an HttpHandler that can cancel the running request,
        // this stub's send returns nothing, so a request cannot be cancelled once it has started.
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResponseInfo<String> info = execute(method, url, params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final HttpException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private ResponseInfo<String> execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        HttpURLConnection conn = null;
        try {
            String form = encodeForm(params.getBodyParams());
            String target = url;
            if (method == HttpRequest.HttpMethod.GET && form.length() > 0) {
                target = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(DEFAULT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_TIMEOUT);
            conn.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST) {
                byte[] body = form.getBytes(CHARSET);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=" + CHARSET);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, "HTTP " + code + " " + conn.getResponseMessage());
            }
            return new ResponseInfo<String>(readText(conn.getInputStream()), code);
        } catch (IOException e) {
            throw new HttpException(e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String encodeForm(List<String[]> fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field[0], CHARSET)).append('=')
                    .append(URLEncoder.encode(field[1], CHARSET));
        }
        return sb.toString();
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            return new String(buf.toByteArray(), CHARSET);
        } finally {
            in.close();
        }
    }
}
