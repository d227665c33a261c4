// Stand-in for Umeng analytics: the served SDK's obfuscated bytecode fails the JVM's verifier, so it
// can't load here. Page and event calls go to the log, since there is no analytics service to send to.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static void record(String e) {
        Log.d("MobclickAgent", e);
    }

    public static void setPageCollectionMode(PageMode mode) {
        record("mode:" + mode);
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    public static void onEvent(Context context, String eventId) {
        record("event:" + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record("event:" + eventId + map);
    }
}
