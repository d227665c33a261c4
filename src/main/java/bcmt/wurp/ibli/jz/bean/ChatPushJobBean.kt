/*
 * Mutable holder for a pushed job's user, title, remark and salary values, each starting as an
 * empty string or zero.
 */
package bcmt.wurp.ibli.jz.bean

class ChatPushJobBean {
    var userId: String = ""
    var salary: Long = 0
    var maxSalary: Long = 0
    var minSalary: Long = 0
    var salaryMethod: Int = 0
    var title: String = ""
    var remarker: String = ""
    var salaryUnit: String = ""
}
