/*
 * Follows the same flow as OppoAppPushMessageService but is built on the compatible callback
 * service. It also hands the base class the application context instead of the context it was
 * given.
 */
package com.teltevik.jgkz.push;

import android.content.Context;

import com.teltevik.jgkz.utils.LogUtils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import com.google.gson.Gson;

/**
 * OPPO 推送服务
 */
public class OppoPushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        if (dataMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "processMessage" + new Gson().toJson(dataMessage));
        }
    }
}
