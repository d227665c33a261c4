package com.teltevik.jgkz.bean;

import k4.c_2;

/**
 * Holds the confirm and cancel button labels, both empty by default.
 */
public class BxBtnBean {


    //确定按钮
    @c_2("1")
    String sureBtn = "";

    //取消按钮
    @c_2("2")
    String canBtn = "";

    public String getCanBtn() {
        return canBtn;
    }

    public String getSureBtn() {
        return sureBtn;
    }
}
