// Stand-in for Huawei HMS push's BaseException (com.huawei.hms:push), which can't be had here (Huawei's Maven only).
package com.huawei.hms.push;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
