/*
 * getItemType returns the mutable type, so a multi-item adapter reads whatever type holds when it
 * asks.
 */
package com.teltevik.jgkz.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeDateBean : MultiItemEntity {
    override fun getItemType(): Int = type

    var type: Int = 0
    var bannerList: List<BannerBean>? = null
    var tabList: List<BannerBean>? = null
}
