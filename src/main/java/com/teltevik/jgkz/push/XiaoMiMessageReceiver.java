/*
 * Receives MiPush callbacks for command results, registration results, arriving notifications,
 * clicked notifications and pass-through messages. Each non-null message is logged as Gson JSON
 * under PushHelper.TAG, prefixed with the name of its callback. None of these callbacks writes to
 * the instance fields or calls getSimpleDate.
 */
package com.teltevik.jgkz.push;

import android.annotation.SuppressLint;
import android.content.Context;

import com.teltevik.jgkz.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 小米推送
 */
public class XiaoMiMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * Formats the current time as month-day followed by the time. hh is the 12-hour field with no
     * AM/PM marker, so 14:05:09 prints as 02:05:09.
     */
    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Null messages are skipped, so only real results reach the log.
        if (miPushCommandMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "onCommandResult==" + new Gson().toJson(miPushCommandMessage));
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "onNotificationMessageArrived==" + new Gson().toJson(miPushMessage));
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "onNotificationMessageClicked==" + new Gson().toJson(miPushMessage));
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "onReceivePassThroughMessage==" + new Gson().toJson(miPushMessage));
        }
    }

    /**
     * Registration results arrive as the same command message type as onCommandResult and are
     * logged the same way.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (miPushCommandMessage != null) {
            LogUtils.logEvent(PushHelper.TAG, "onReceiveRegisterResult==" + new Gson().toJson(miPushCommandMessage));
        }
    }

}
