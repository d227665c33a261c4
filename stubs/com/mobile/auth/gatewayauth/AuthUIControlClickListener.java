// Stand-in for Aliyun one-tap login's AuthUIControlClickListener (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Clicks on the authorization page's own controls, by code (e.g. "700000" back). */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
