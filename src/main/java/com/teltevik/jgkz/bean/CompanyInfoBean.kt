/*
 * Holds enterprise id, name, legal person and a nullable success flag.
 */
package com.teltevik.jgkz.bean

class CompanyInfoBean {
    var enterpriseId:String? = ""
    var enterprise_name_ch:String? = ""
    var legalPerson:String? = ""
    var success:Boolean? = false
}
