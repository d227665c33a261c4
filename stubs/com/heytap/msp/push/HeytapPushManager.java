// Stand-in for OPPO push's HeytapPushManager (heytap msp push SDK), which can't be had here (vendor AAR only): no OPPO push service on this device.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/** register answers with a registration id made and kept on this device. */
public class HeytapPushManager {
    private static final String TAG = "HeytapPushManager(stand-in)";
    private static boolean debug;

    public static void init(Context context, boolean isDebug) {
        debug = isDebug;
    }

    /** Only OPPO-family phones carry the push service. */
    public static boolean isSupportPush(Context context) {
        String maker = Build.MANUFACTURER;
        return "OPPO".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker) || "OnePlus".equalsIgnoreCase(maker);
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        final String registerId;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            registerId = null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE);
            String id = prefs.getString("register_id_" + appKey, null);
            if (id == null) {
                id = "oppo-local-" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("register_id_" + appKey, id).apply();
            }
            registerId = id;
        }
        if (debug) {
            Log.i(TAG, "register: " + (registerId != null ? "local id " + registerId : "no app key"));
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registerId != null) {
                callback.onRegister(0, registerId);
            } else {
                callback.onError(-1, "app key or secret missing");
            }
        });
    }
}
