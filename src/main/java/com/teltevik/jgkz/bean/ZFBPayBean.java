/*
 * Mutable holder of four strings: error detail, pay string, serial number and a success flag; all
 * start null.
 */
package com.teltevik.jgkz.bean;

public class ZFBPayBean {


    String errorDetail;

    String payString;

    String serNo;

    /**
     * Kept as text rather than a boolean, so callers compare its string value.
     */
    String success;

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getPayString() {
        return payString;
    }

    public String getSerNo() {
        return serNo;
    }

    public String getSuccess() {
        return success;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setPayString(String payString) {
        this.payString = payString;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
