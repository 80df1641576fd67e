/*
 * Stand-in for the Getui push SDK's GTIntentService (an outside push service that can't be had
 * here): the base of the app's message service. PushManager starts it with the client id or a
 * pushed message; each start is handled on the worker thread and passed to the subclass.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (PushManager.ACTION_CLIENT_ID.equals(intent.getAction())) {
            onReceiveClientId(this, intent.getStringExtra(PushManager.EXTRA_CLIENT_ID));
        } else if (PushManager.ACTION_MESSAGE.equals(intent.getAction())) {
            onReceiveMessageData(this,
                    new GTTransmitMessage(intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD)));
        }
    }

    /** 收到本机的 clientId */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** 收到透传消息 */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
