/*
 * Banner display record in which most fields are nullable, while banner, linkUrl and params are
 * non-null strings that default to empty.
 */
package com.teltevik.jgkz.bean

class BannerBean {
    var backColor: String? = ""
    var banner = ""
    var code: String? = ""
    var groupId: String? = ""
    var id: String? = ""
    var ico: String? = ""
    var linkUrl = ""
    var name: String? = ""
    var params = ""
    var simpleDetail: String? = ""
    /**
     * Starts at -1 rather than zero or null.
     */
    var type: Int? = -1

    // 显示高宽, 默认为1
    var height: Int? = 1
    var width: Int? = 1
}
