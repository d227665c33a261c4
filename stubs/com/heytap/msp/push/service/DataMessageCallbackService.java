// Stand-in for OPPO push's DataMessageCallbackService (heytap msp push SDK), which can't be had here (vendor AAR only): nothing delivers to it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/** The service OPPO push delivers data messages to; subclasses override processMessage. */
public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
