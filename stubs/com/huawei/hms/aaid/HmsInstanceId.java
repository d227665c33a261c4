// Stand-in for Huawei HMS push's HmsInstanceId (com.huawei.hms:push), which can't be had here (Huawei's Maven only): no HMS core on this device.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/** getToken answers with a push token made and kept on this device, per app id. */
public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(907135000, "app id is empty");
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_push_stand_in", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = "hms-local-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        Log.i("HmsInstanceId(stand-in)", "getToken: local token " + token);
        return token;
    }
}
