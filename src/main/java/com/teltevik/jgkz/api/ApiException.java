/*
 * Unchecked exception for a server-reported failure. The constructor stores the code only in
 * mErrorCode, while errorCode, data and otherStr stay at their defaults until assigned directly.
 * ExceptionHandle copies mErrorCode into its code and treats errorCode separately.
 */
package com.teltevik.jgkz.api;

public class ApiException extends RuntimeException {

    public int mErrorCode;

    public int errorCode;

    public Object data;
    public String otherStr;

    public ApiException(int errorCode, String message) {
        super(message);
        this.mErrorCode =errorCode;
    }

    public Object getData() {
        return data;
    }

    public String getOtherStr() {
        return otherStr;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOtherStr(String otherStr) {
        this.otherStr = otherStr;
    }
}
