// Stand-in for vivo push's PushClient (vivo push SDK), which can't be had here (vendor AAR only): no vivo push service on this device.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/**
 * turnOnPush answers success and makes a registration id kept on this device; aliases are
 * recorded here and their listeners answer 0 (success).
 */
public class PushClient {
    private static final String TAG = "PushClient(stand-in)";
    private static PushClient instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String alias;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        initialized = true;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            answer(listener, 1);
            return;
        }
        if (prefs().getString("reg_id", null) == null) {
            prefs().edit().putString("reg_id", "vivo-local-" + UUID.randomUUID().toString().replace("-", "")).apply();
        }
        answer(listener, 0);
    }

    /** The registration id once push is on, else null. */
    public String getRegId() {
        return prefs().getString("reg_id", null);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        Log.i(TAG, "bindAlias " + alias);
        answer(listener, 0);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        Log.i(TAG, "unBindAlias " + alias);
        answer(listener, 0);
    }

    public String getAlias() {
        return alias;
    }

    private void answer(IPushActionListener listener, int state) {
        if (listener != null) {
            mainHandler.post(() -> listener.onStateChanged(state));
        }
    }
}
