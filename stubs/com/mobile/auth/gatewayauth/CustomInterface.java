// Stand-in for Aliyun one-tap login's CustomInterface (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** A click on a view added with AuthRegisterViewConfig. */
public interface CustomInterface {
    void onClick(Context context);
}
