/*
 * Handles push SDK callbacks. The client id is stored on the application object. Each transparent
 * message is decoded as UTF-8, parsed as JSON when possible, and turned into one notification.
 * showNotification picks where a tap leads: to the order screen directly when there is an order id
 * and an open activity, to the splash screen with the id in a bundle when there is only an order
 * id, and to the splash screen alone otherwise. A shared atomic counter gives every notification
 * its own id and PendingIntent request code.
 */
package com.talnorix.elinweidian.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity_Getui;
import com.talnorix.elinweidian.activity.SplashActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 个推消息服务: 保存 clientId; 透传消息弹出通知, 点击打开 SplashActivity
 * (程序正在运行时, 订单消息直接打开 OrderInfoActivity_Getui).
 * 透传内容是 JSON: {"title": "...", "content": "...", "order_id": "..."},
 * 订单消息带 order_id, 放进 OrderInfo_GT 由 SplashActivity 转给 MainActivity 打开订单详情.
 */
public class WeiDianIntentService extends GTIntentService {

    private static final String TAG = "WeiDianIntentService";
    private static final String CHANNEL_ID = "weidian_push";
    /** 通知 id, 每条消息加一 */
    private static final AtomicInteger NEXT_NOTIFY_ID =
            new AtomicInteger((int) (System.currentTimeMillis() & 0xffffff));

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);
        BaseApplication.getInstance().setClientId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message with no payload produces no notification.
        if (payload == null) {
            return;
        }
        String data;
        try {
            data = new String(payload, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not reached in
            // practice.
            return;
        }
        Log.e(TAG, "receiver payload = " + data);

        // These defaults apply when the payload is not JSON: the app name as title and the raw
        // text as content. Once JSON parses, a missing "content" becomes an empty string, not the
        // raw text.
        String title = context.getString(R.string.app_name);
        String content = data;
        String orderId = null;
        try {
            JSONObject json = new JSONObject(data);
            title = json.optString("title", title);
            content = json.optString("content", "");
            // has alone is true for an explicit null, so isNull is checked as well. {"order_id":
            // null} leaves orderId null, and the tap then opens only the splash screen.
            if (json.has("order_id") && !json.isNull("order_id")) {
                orderId = json.getString("order_id");
            }
        } catch (JSONException e) {
            // 不是 JSON 就按纯文本显示
        }
        showNotification(context, title, content, orderId);
    }

    private void showNotification(Context context, String title, String content, String orderId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on, and the builder below posts to
        // CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH));
        }

        Intent intent = new Intent(context, SplashActivity.class);
        // The PendingIntent is built from a service context, and an activity launched from outside
        // an activity needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The two targets receive the order id in different shapes. The order screen gets
        // "order_id" as a direct extra, while the splash screen gets it nested in an
        // "OrderInfo_GT" bundle.
        if (orderId != null && BaseApplication.getInstance().hasOpenActivity()) {
            // 程序正在运行: 直接打开推送的订单详情
            intent.setClass(context, OrderInfoActivity_Getui.class);
            intent.putExtra("order_id", orderId);
        } else if (orderId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            intent.putExtra("OrderInfo_GT", bundle);
        }

        // 每条消息一个通知, requestCode 不同才不会覆盖前一条的 extra
        int notifyId = NEXT_NOTIFY_ID.incrementAndGet();
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with this request code
        // already exists. FLAG_IMMUTABLE, available from API 23, stops others from filling in the
        // intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, flags);

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // The same notifyId serves as the notification id, so messages stack instead of replacing
        // each other.
        manager.notify(notifyId, notification);
    }
}
