/*
 * Plain holder for one system message: business id, template type, content, send time and title.
 */
package com.teltevik.jgkz.bean

/**
 * @Description: 系统消息
 */
class SysMsgBean {
    var bizId: String = ""
    var tplType: Int? = 0
    var content: String = ""
    var sendTime: Long = 0L
    var msgTitle: String = ""
}
