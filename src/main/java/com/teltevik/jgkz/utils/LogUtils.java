/*
 * Static logging hooks for events, debug and error messages; as shown, every method returns
 * without doing anything.
 */
package com.teltevik.jgkz.utils;

public class LogUtils {
    public static void logEvent(String title, String content) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

}
