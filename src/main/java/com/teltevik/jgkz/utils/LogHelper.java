package com.teltevik.jgkz.utils;

/**
 * The name some callers use for LogUtils; both log through LogUtils.
 */
public class LogHelper {
    public static void logEvent(String title, String content) {
        LogUtils.logEvent(title, content);
    }

    public static void logDebug(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }
}
