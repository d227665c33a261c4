/*
 * Serializable session payload holding a reason, a title, IDs and start data, plus a nullable
 * ArrayList of MsgBean entries; MsgBean is also Serializable, so the list serializes along with
 * it.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable
import java.util.ArrayList

class MsgProBean: Serializable {
    var reason:String = ""// 告知语
    var startTime:Long = 0
    var openAi = 0
    var jobId = ""
    var applyId = ""
    var signText = ""
    var toUserId = ""
    var startType = 0// 申请入口
    var title:String? = ""// 标题
    var msgItemDtos:ArrayList<MsgBean>? = null// 消息列表
    var sessionId = ""
}
