/*
 * Job data used by chat, which can nest a ChatPushJobBean that stays null until assigned.
 */
package bcmt.wurp.ibli.jz.bean

/**
 * 聊天等 需要的职位信息数据
 */
class ChatRcJobBean {
    var title: String = ""
    var jobId: String = ""
    var pushLogId: String = ""
    var applyStatus = 0
    var jobPushInfo: ChatPushJobBean? = null
}
