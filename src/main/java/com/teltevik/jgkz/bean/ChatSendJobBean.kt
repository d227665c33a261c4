/*
 * Serializable job summary for chat, holding an id, a title, salary figures, a pay unit and a pay
 * method, all as mutable defaults.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable

/**
 * 聊天等
 */
class ChatSendJobBean : Serializable {
    var title: String = ""
    /**
     * Holds the id as a Long, whereas ChatRcJobBean keeps its jobId as a String.
     */
    var id: Long = 0
    var minSalary: Long = 0
    var maxSalary: Long = 0
    var salary: Long = 0
    var settles: String = ""// 结算方式
    var salaryUnit: String = ""
    var salaryMethod: Int = 0
    var welfarelistname: String = ""
    var jobTypeName: String = ""

}
