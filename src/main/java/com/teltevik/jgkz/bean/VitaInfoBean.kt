/*
 * Holds one mutable record made of lists of template, log, contact and education beans, a nested
 * detail bean, and flat string and number fields. The lists and the nested bean start as null, the
 * strings as empty, and the numbers as 0, except gender.
 */
package com.teltevik.jgkz.bean

class VitaInfoBean {
    var status = 0

    var education: List<TemplateCommonBean>? = null
    var dispositionList: List<TemplateCommonBean>? = null
    var appearanceList: List<TemplateCommonBean>? = null
    var skillList: List<TemplateCommonBean>? = null
    var lableList: List<TemplateCommonBean>? = null

    var worklogs: List<UserWorkLogBean>? = null
    var schlogs: List<UserWorkLogBean>? = null
    var userConcats: List<UserConcatBean>? = null
    var userBaseInfo: VitaInfoDetailBean? = null
    var userEduInfos: List<UserEduInfoBean>? = null

    var truename: String? = ""

    var stepStatus: Int? = 0
    var labelId: String? = ""
    var label: String? = ""
    /**
     * gender starts at -1 rather than 0, and the nested detail bean keeps gender as a String
     * instead.
     */
    var gender: Int? = -1;
    var email: String? = ""
    var birthDay = ""
    var skillIds: String? = ""
    var skills: String? = ""
    var skillCerts: String? = ""
    var simpleInfo: String? = ""
    var opened: Int? = 0
    var ico: String? = ""
    var appearanceids: String? = ""
    var appearances: String? = ""
    var dispositionIds: String? = ""
    var dispositions: String? = ""
    var expectJob: String = ""
}
