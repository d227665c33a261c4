package com.teltevik.jgkz.utils;

import android.content.Context;

/**
 * Navigation used from the company page; it opens the same screens as AppJumpHelper.
 */
public class JumpUtils {

    public static void openPositionDetail(Context context, String jobId) {
        AppJumpHelper.openPositionDetail(context, jobId);
    }
}
