/*
 * Collects device and app details through setters only, on top of BaseHtmlData. Fields keep their
 * initial values unless set: empty strings for most text, deviceType 2 and appid as initialised,
 * while deviceBrand and channel stay null and barHeight stays 0.
 */
package com.teltevik.jgkz.bean;

public class DeviceMsgInfo extends BaseHtmlData {

    //设备id
    String deviceId = "";

    //设备类型
    int deviceType = 2;

    //系统版本
    String sysVer = "";

    //设备品牌
    String deviceBrand;

    //设备型号
    String mobileModel = "";

    //oaid（ 设备唯一标识 ）
    String oaid = "";

    //appid
    String appid = "42";

    /**
     * Set only through setToken and starts empty, like the other string fields.
     */
    String Token = "";

    //状态栏高度
    int barHeight;

    //渠道
    String channel;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    /**
     * Assigns the field without this because the parameter name differs from the field name in
     * case.
     */
    public void setToken(String token) {
        Token = token;
    }
}
