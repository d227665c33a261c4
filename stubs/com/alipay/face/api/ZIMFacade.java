// Stand-in for Alipay face verification's ZIMFacade (Aliyun real-person SDK), which can't be had here (offline vendor AAR only).
//
// There is no camera or face check here, so this never passes anyone by itself: verify() answers
// with the code in the Java system property "zim.result" (an int; 1000 is a pass), which only a
// test sets. Unset or unreadable, the answer is 2006 (verification failed).
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    public static final String RESULT_PROPERTY = "zim.result";
    public static final int CODE_PASS = 1000;
    public static final int CODE_FAILED = 2006;

    private static boolean installed;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        installed = true;
    }

    /** Device facts the verification server needs: a JSON object, or "" before install. */
    public static String getMetaInfos(Context context) {
        if (!installed) {
            return "";
        }
        try {
            JSONObject meta = new JSONObject();
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            meta.put("zimVer", "stand-in");
            return meta.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Answers through the callback on the main thread, with the code a test set (see top). */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> params, ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        response.code = resultCode();
        response.reason = response.code == CODE_PASS ? "success" : "face verification is not available here";
        Log.i("ZIMFacade(stand-in)", "verify " + certifyId + " -> " + response.code);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
        }
    }

    private static int resultCode() {
        String value = System.getProperty(RESULT_PROPERTY);
        if (value == null) {
            return CODE_FAILED;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return CODE_FAILED;
        }
    }
}
