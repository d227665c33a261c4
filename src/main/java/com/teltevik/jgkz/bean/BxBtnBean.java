/*
 * Holds two button labels read from JSON keys "1" and "2"; each stays an empty string when its key
 * is absent.
 */
package com.teltevik.jgkz.bean;

import com.google.gson.annotations.SerializedName;

public class BxBtnBean {


    //确定按钮
    @SerializedName("1")
    String sureBtn = "";

    //取消按钮
    @SerializedName("2")
    String canBtn = "";

    public String getCanBtn() {
        return canBtn;
    }

    public String getSureBtn() {
        return sureBtn;
    }
}
