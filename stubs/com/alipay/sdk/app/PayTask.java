// Stand-in for Alipay's PayTask (payment can't be had here): every payment answers unpaid
// (resultStatus 6001, cancelled by the user). Only a test's own call, answerPaidOnce, makes the next
// payment answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call answers paid. */
    public static synchronized void answerPaidOnce() {
        nextStatus = "9000";
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
