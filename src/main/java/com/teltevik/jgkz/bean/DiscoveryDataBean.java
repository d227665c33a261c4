/*
 * Groups three lists, one of BannerBean and two of JobBean, behind getters only. No field is
 * initialised, so each getter returns null until something sets the fields.
 */
package com.teltevik.jgkz.bean;

import java.util.List;

public class DiscoveryDataBean {

    //banner
    List<BannerBean> topbannerList;

    //职位广场-职位信息
    List<JobBean> jobList;

    //营销Banner（职位广场）
    List<JobBean> jobBannerList;

    public List<BannerBean> getTopbannerList() {
        return topbannerList;
    }

    public List<JobBean> getJobList() {
        return jobList;
    }

    public List<JobBean> getJobBannerList() {
        return jobBannerList;
    }
}
