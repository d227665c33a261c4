// Stand-in for Huawei HMS push's HmsMessageService (com.huawei.hms:push), which can't be had here (Huawei's Maven only): nothing delivers to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service HMS delivers messages and tokens to; subclasses override the callbacks. */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }
}
