/*
 * Receives vivo push callbacks and logs them under the tag OpenClientPushMessageReceiverImpl, the
 * same tag PushHelper's vivo calls use. Notification clicks and pass-through messages are passed
 * to the base class before they are logged.
 */
package com.teltevik.jgkz.push;

import android.content.Context;

import com.teltevik.jgkz.utils.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        super.onNotificationMessageClicked(context, upsNotificationMessage);
        // The whole notification is logged through toString(), while pass-through messages log
        // only getMessage().
        LogUtils.logEvent("OpenClientPushMessageReceiverImpl", " 收到通知点击回调：" + "onTransmissionMessage= " + upsNotificationMessage.toString());
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // The registration id is only logged, and the base class is not called for it.
        LogUtils.logEvent("OpenClientPushMessageReceiverImpl", " onReceiveRegId= " + s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
        LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "收到透传通知： " + "onTransmissionMessage= " + unvarnishedMessage.getMessage());
    }
}
