package com.teltevik.jgkz.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Phone calls.
 */
public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in; an empty number does nothing.
     */
    public static void dialPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        AppJumpHelper.dialPhone(context, phone);
    }
}
