/*
 * Chat message record that is Serializable and also a MultiItemEntity, whose list item type is
 * taken directly from msgType. As a result, a message whose msgType is never set reports item type
 * -1, and jobBean stays null unless a job is attached.
 */
package com.teltevik.jgkz.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class MsgBean: MultiItemEntity, Serializable {
    var replyText:String = ""// 回复语句
    var id:String = ""
    var senderId:String = ""// 发送id
    var sendTime:Long = 0// 发送时间戳
    var sendTimeFormat:String = ""
    var ico:String = ""// 发送者头像
    var content:String = ""
    var truename:String = ""
    var agreed = 0
    var isStar = false
    var readed = 0
    var recJobStatus = 0// 工作接单状态
    var msgType = -1// 消息类型
    var jobBean:JobDetailBean? = null

    // 列表条目类型即消息类型
    override fun getItemType(): Int {
        return msgType
    }

}
