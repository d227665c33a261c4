package com.teltevik.jgkz.bean

import java.io.Serializable

/**
 * 聊天中位置
 */
class ChatMapBean : Serializable {
    /**
     * Coordinates are kept as strings, so parse them before any numeric use.
     */
    var lng: String = ""    // 经度
    var lat: String = ""    // 纬度

    var addInfo: String = ""// 详情
    var addname: String = ""// 地点名
    var addico: String = "" // 地点图标
}
