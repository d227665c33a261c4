/*
 * Holds a mutable detail record that keeps applyCount, unpromise and score as strings, defaulting
 * to empty or "0", while its log and education lists start as null.
 */
package com.teltevik.jgkz.bean

class VitaInfoDetailBean {
    var id = ""
    var truename = ""
    var gender: String? = ""
    var applyCount = ""
    var email = ""
    /**
     * opened and realNamed are nullable Ints that start at 0.
     */
    var opened: Int? = 0
    var unpromise = "0"
    var score: String? = "0"

    var label = ""
    var skills = ""
    var ico = ""
    var birthDay = ""
    var skillCerts =""

    var simpleInfo= ""
    var appearances = ""
    var dispositions = ""

    var realNamed: Int? = 0

    var schlogs: List<UserWorkLogBean>? = null
    var worklogs: List<UserWorkLogBean>? = null
    var userEduInfos: List<UserEduInfoBean>? = null
}
