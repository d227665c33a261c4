// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push 6.6), which can't be had here (not served): no push server is reachable.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registration answers with a device token made and kept on this device; aliases are recorded
 * here (by type) and their callbacks answer success. No message is ever pushed.
 */
public class PushAgent {
    private static final String TAG = "PushAgent(stand-in)";
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private boolean packageListenerEnable = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
        this.packageListenerEnable = enable;
    }

    public void register(UPushRegisterCallback callback) {
        final String token = getRegistrationId();
        Log.i(TAG, "register: local device token " + token);
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(token));
        }
    }

    /** The local device token, made on first use and kept in preferences. */
    public String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        Log.i(TAG, "setAlias " + type + "=" + alias);
        if (callback != null) {
            mainHandler.post(() -> callback.onMessage(true, "alias set"));
        }
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        Log.i(TAG, "deleteAlias " + type + "=" + alias + (removed ? "" : " (was not set)"));
        if (callback != null) {
            mainHandler.post(() -> callback.onMessage(true, "alias deleted"));
        }
    }

    /** The alias recorded for a type, or null. */
    public String getAlias(String type) {
        synchronized (aliases) {
            return aliases.get(type);
        }
    }
}
