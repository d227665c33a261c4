/*
 * Immutable wrapper around one int result code given to the constructor.
 */
package com.teltevik.jgkz.bean;

public class WxResultBean {

    int code;

    public WxResultBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
