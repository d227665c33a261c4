/*
 * Serializable holder of a logged-in user's profile and token, so a whole instance can be passed
 * where Serializable is required. deviceId and deviceType have no accessors here, so they can only
 * be filled by something that writes the fields directly.
 */
package com.teltevik.jgkz.bean;

import java.io.Serializable;

public class LoginBean implements Serializable{

    //设备id
    private String deviceId;

    //设备类型
    private String deviceType;

    //用户姓名
    private String displayName;

    //头像地址
    private String ico;

    //等级
    private String level;

    //登录用户id
    private String loginId;

    //是否登录
    private String logined;

    //TOKEN值
    private String token;

    //用户id
    private Long userId;

    //用户编号
    private String userNo;

    //用户版本
    private String userVersion;

    public String getDisplayName() {
        return displayName;
    }

    public String getIco() {
        return ico;
    }

    public String getLevel() {
        return level;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * The login flag is kept as a string, and no value is checked here, so callers must compare
     * its text themselves.
     */
    public String getLogined() {
        return logined;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns a boxed Long that is null until setUserId is called, so unboxing it to a long
     * without a check can throw NullPointerException.
     */
    public Long getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLogined(String logined) {
        this.logined = logined;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }
}
