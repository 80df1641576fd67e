/*
 * Stand-in for the Getui push SDK's PushService (an outside push service that can't be had
 * here): the long-running service an app subclasses and PushManager.initialize starts. There is
 * no push connection to hold; pushes arrive through PushManager.deliver.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
