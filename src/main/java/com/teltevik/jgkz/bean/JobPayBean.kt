/*
 * Non-null pay fields for one job, with id starting at -5.
 */
package com.teltevik.jgkz.bean

class JobPayBean {
    var amount: Long = 0
    var btnName : String = ""
    var id : Long = -5
    var jobId : String = ""
    var pic0 : String = ""
    var remarker : String = ""
}
