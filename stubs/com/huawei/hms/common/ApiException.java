// Stand-in for Huawei HMS's ApiException (com.huawei.hms:base), which can't be had here (Huawei's Maven only).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
