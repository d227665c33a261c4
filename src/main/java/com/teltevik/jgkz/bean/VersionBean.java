/*
 * Read-only holder of version fields with getters only. Every field starts null, and the numeric
 * ones are boxed Integers, so unboxing getForceUpdate, getNumVersion, getAppType or getId without
 * a null check can throw NullPointerException.
 */
package com.teltevik.jgkz.bean;

public class VersionBean {

    private Integer appType;
    private Integer forceUpdate;
    private Integer id;
    private String linkText;
    private String linkUrl;
    /**
     * A numeric field kept beside the string version, so its value can be compared with plain
     * arithmetic.
     */
    private Integer numVersion;
    private String publishTime;
    private String remarker;


    private String url;
    private String version;

    public Integer getAppType() {
        return appType;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public Integer getId() {
        return id;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getNumVersion() {
        return numVersion;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRemarker() {
        return remarker;
    }


    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
