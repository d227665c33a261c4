/*
 * Bundles five nullable lists, three sharing the BannerBean type plus job and HomeShopBean lists,
 * each starting null.
 */
package com.teltevik.jgkz.bean

class FirstPageInfo {
    var jobResults: List<JobBean>? = null
    var searchTypes: List<BannerBean>? = null
    var bannerList: List<BannerBean>? = null
    var memuList: List<BannerBean>? = null
    var cmpInfos: List<HomeShopBean>? = null
}
