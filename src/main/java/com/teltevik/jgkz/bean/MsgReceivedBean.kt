package com.teltevik.jgkz.bean

class MsgReceivedBean {
    var msgId:String = ""// 消息ID
    var replyText:String = ""
    var content:String = ""// 消息内容
    var action:String = ""// 通知类型
    var userId:String = ""// 发送人ID
    /**
     * The -1 defaults here and on msgType and sessionType set them apart from the zero defaults of
     * tplType and agreed.
     */
    var sendTime = -1L// 发送时间戳
    var jobId:String = ""
    var tplType = 0// 模板类型
    var msgType = -1// 消息类型
    var sendIco:String = ""// 头像
    var lastContent:String = ""
    var toUserId:String = ""
    var sessionId:String = ""
    var senderName:String = ""// 发起人昵称
    var sessionType = -1// 会话类型
    var agreed = 0
}
