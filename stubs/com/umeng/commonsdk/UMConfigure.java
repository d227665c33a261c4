// Stand-in for Umeng common (UMConfigure): the served SDK's obfuscated bytecode fails the JVM's
// verifier, so it can't load here. There is no OAID service on this machine: getOaid answers null.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(null)).start();
    }
}
