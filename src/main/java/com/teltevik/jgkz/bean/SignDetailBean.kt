/*
 * Holds one sign-up's details: the company icon and name, the job title, status and ids, salary
 * figures, the nested SignSuccessBean result and a list of SignApplyLogBean log entries.
 */
package com.teltevik.jgkz.bean

class SignDetailBean {
    var ico : String? = ""//公司ico
    var shopName : String? = ""//公司名字
    var title : String? = ""//相关工作名字
    var status : Int = 0
    var id : String? = ""

    var salaryunit : String? = ""
    var jobSubResult : SignSuccessBean?= null
    var jobApplylogList : List<SignApplyLogBean>?= null
    /**
     * salary, minSalary and maxSalary are nullable Long values, so readers must handle null as
     * well as the 0 default.
     */
    var salary : Long? = 0L
    var minSalary: Long? = 0L
    var maxSalary: Long? = 0L
    var salaryMethod : Int? = 0

    var evpub: Int = 0
    var pubId: String = ""
    var jobId: String = ""
    var tsSessionId: String = ""
}
