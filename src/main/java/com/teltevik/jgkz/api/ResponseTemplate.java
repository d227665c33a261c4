/*
 * Generic envelope for a server reply, holding a code, a message and typed data. It also carries
 * errorCode, black, custWx and e, which have getters but no setters.
 */
package com.teltevik.jgkz.api;

/**
 * 接受后台返回数据的封装类
 */
public class ResponseTemplate <T>{

    /**
     * cg starts at 1 and code at -9000; these values remain whenever nothing assigns the fields.
     */
    public int cg = 1;

    public int code = -9000;
    public String msg;

    private int errorCode;
    private int black;
    private String custWx;

    private String e;

    public T data;

    public int getBlack() {
        return black;
    }

    public int getCg() {
        return cg;
    }

    public String getCustWx() {
        return custWx;
    }

    public T getData() {
        return data;
    }

    public String getE() {
        return e;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
