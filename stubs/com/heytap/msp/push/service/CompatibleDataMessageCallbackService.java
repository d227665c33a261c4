// Stand-in for OPPO push's CompatibleDataMessageCallbackService (heytap msp push SDK), which can't be had here (vendor AAR only): nothing delivers to it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/** The older-system variant of DataMessageCallbackService; subclasses override processMessage. */
public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
