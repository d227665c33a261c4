// Stand-in for Aliyun one-tap login's PnsReporter (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth;

/** Whether the helper writes its log lines. */
public class PnsReporter {
    private volatile boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
