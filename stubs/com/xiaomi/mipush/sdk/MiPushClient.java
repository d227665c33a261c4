// Stand-in for Xiaomi MiPush's MiPushClient (MiPush SDK), which can't be had here (vendor AAR only): no Xiaomi push service on this device.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Registration makes a registration id kept on this device; aliases are recorded here. */
public class MiPushClient {
    private static final Set<String> aliases = new HashSet<>();

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id_" + appId, null);
        if (regId == null) {
            regId = "mi-local-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id_" + appId, regId).apply();
        }
        Logger.log("registerPush: local reg id " + regId);
    }

    public static void setAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.add(alias);
        }
        Logger.log("setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.remove(alias);
        }
        Logger.log("unsetAlias " + alias);
    }

    public static Set<String> getAllAlias(Context context) {
        synchronized (aliases) {
            return new HashSet<>(aliases);
        }
    }
}
