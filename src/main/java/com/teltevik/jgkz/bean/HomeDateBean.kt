package com.teltevik.jgkz.bean

import f3.b_2

class HomeDateBean : b_2 {
    /**
     * itemType always returns type, so setting type changes itemType.
     */
    override val itemType: Int get() = type

    var type: Int = 0
    var bannerList: List<BannerBean>? = null
    var tabList: List<BannerBean>? = null
}
