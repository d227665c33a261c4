// Stand-in for Alipay's PayTask (payment can't be had here): every payment answers unpaid
// (resultStatus 6001, cancelled by the user). Only a test's own call, answerPaidOnce, makes the next
// payment answer paid (9000), after it has run what the test gives as Alipay's notification to the
// merchant's server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;
    private static Runnable notifyMerchant;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call answers paid. */
    public static synchronized void answerPaidOnce() {
        nextStatus = "9000";
    }

    /** For tests only: the next payV2 call runs notifyMerchant, then answers paid. */
    public static synchronized void answerPaidOnce(Runnable notifyMerchant) {
        answerPaidOnce();
        PayTask.notifyMerchant = notifyMerchant;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        if (notifyMerchant != null) {
            notifyMerchant.run();
            notifyMerchant = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
