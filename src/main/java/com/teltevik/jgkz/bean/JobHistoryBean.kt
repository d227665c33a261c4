/*
 * Mutable record of one history entry, with gender defaulting to -1.
 */
package com.teltevik.jgkz.bean

class JobHistoryBean {
    var gender:Int? = -1
    var ico:String? = ""
    var lastviewTime: Long? = 0
    var name:String? = ""
    var status:Int ? = 0
    var subId:String? = ""
    var userlabel:String? = ""
}
