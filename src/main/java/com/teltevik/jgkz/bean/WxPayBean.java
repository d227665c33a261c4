/*
 * Read-only set of seven strings, app id, nonce, partner id, signature, package, prepay id and
 * timestamp, with getters only; all stay null until the fields are filled.
 */
package com.teltevik.jgkz.bean;

public class WxPayBean {

    String appId;

    String nonceStr;

    String partnerId;

    String paySign;

    String pkg;

    String prepayId;

    String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPkg() {
        return pkg;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
