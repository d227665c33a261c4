/*
 * Handles OPPO data messages by letting the SDK base class process each one first. It then logs
 * the message as Gson JSON under PushHelper.TAG when it is not null.
 */
package com.teltevik.jgkz.push;

import android.content.Context;

import com.teltevik.jgkz.utils.LogUtils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import com.google.gson.Gson;

/**
 * OPPO 推送服务
 */
public class OppoAppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        if (dataMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "processMessage" + new Gson().toJson(dataMessage));
        }
    }
}
