/*
 * Receives HMS push callbacks and only logs them under PushHelper.TAG. Messages are logged as Gson
 * JSON, new tokens as plain text, and token errors by their error code.
 */
package com.teltevik.jgkz.push;

import com.teltevik.jgkz.utils.LogUtils;
import com.huawei.hms.push.BaseException;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import com.google.gson.Gson;

/**
 * 华为推送服务
 */
public class HuaWHmsMessageService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message is skipped rather than serialized.
        if (remoteMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "=onMessageReceived=" + new Gson().toJson(remoteMessage));
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged here and is not saved to ShareDataStore.
        LogUtils.logEvent(PushHelper.TAG, "=onNewToken=" + token);
    }

    @Override
    public void onTokenError(Exception e) {
        // Only a BaseException carries an error code, so any other exception passes without a log
        // line.
        if (e instanceof BaseException) {
            BaseException baseException = (BaseException) e;
            LogUtils.logEvent(PushHelper.TAG, ":onTokenError errCode:" + baseException.getErrorCode());
        }
    }
}
