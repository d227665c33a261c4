// Stand-in for Xiaomi MiPush's Logger (MiPush SDK), which can't be had here (vendor AAR only).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Where the push client's own log lines go. */
public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
        if (newLogger != null) {
            newLogger.setTag("MiPush");
        }
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            android.util.Log.i("MiPush(stand-in)", content);
        }
    }
}
