/*
 * Holds a company's identity details and review progress, with status and subStatus stored as the
 * integer codes listed beside them.
 */
package com.teltevik.jgkz.bean

class CompanyIndentityBean {
    var companyName: String? = ""
    var simpleName: String = ""
    var legalPerson: String? = ""
    var adminUrl: String = ""
    var creditNo:String? = ""
    var lpMobile:String? = ""
    var imgUrl:String = ""
    var status:Int = 0 //0：未申请 1：待初审 2：待复审 3：审核完成 4：审核失败
    var subStatus:Int = 0 //0：未申请 1：待审核 2：审核失败 3：审核成功
    var realNamed:Int = 0
    var certificateUrl:String = ""
    var lpIdurl:String = ""
    var logoUrl:String = ""
    /**
     * Written as String ?= "", which is just a nullable String with an empty default.
     */
    var lpIdNo:String ?= ""
    var cmplogo:String = ""
    var failreason:String = ""
}
