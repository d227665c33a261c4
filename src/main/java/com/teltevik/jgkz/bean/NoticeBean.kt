/*
 * Home notice record whose strings are all nullable; code defaults to "h5", while every other
 * field defaults to empty.
 */
package com.teltevik.jgkz.bean

/*
    首页招人公告
 */
class NoticeBean {
    var code: String? = "h5"
    var notice: String? = ""
    var id: String? = ""
    var lastPubTime: String? = ""// 最近发布时间
    var linkUrl: String? = ""// 跳转地址
    var appId: String? = ""// appid
    var version: String? = ""// 版本号
    var deviceType: String? = ""
}
