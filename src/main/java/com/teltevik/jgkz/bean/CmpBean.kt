/*
 * Holds fifteen company record fields as non-null strings, each starting empty, so any field can
 * be read without null checks.
 */
package com.teltevik.jgkz.bean

class CmpBean {
    var companyCode: String = ""
    /**
     * The operation period bounds and establishDate stay plain strings; no date parsing happens
     * here.
     */
    var operationStartdate: String = ""
    var operationEnddate: String = ""
    var capital: String = ""
    var establishDate: String = ""
    var legalPerson: String = ""
    var companyStatus: String = ""
    var creditNo: String = ""
    var orgCode: String = ""
    var legalPersonType: String = ""
    var companyType: String = ""
    var companyName: String = ""
    var companyAddress: String = ""
    var industry: String = ""
    var businessScope: String = ""

}
