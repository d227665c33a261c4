/*
 * Holds a job's last message, its session id, company name and ended flag.
 */
package com.teltevik.jgkz.bean

class TopShowMsgBean {
    var jobId: String = ""
    var msg: String = ""          // 最后一条消息
    var ended: Int = 0         // 是否被放下
    var sessionId: String = ""
    var cmpName: String = ""   // 最后一条消息对应的公司名
    var name: String = ""      // 最后一条消息的描述
}
