/*
 * Nullable refresh level, fee and count fields, defaulting to zero or empty.
 */
package com.teltevik.jgkz.bean

class JobRefreshBean {
    var dailyTimes : Int ? = 0
    var level : Int ? = 0
    var levelName : String ? = ""
    var refreshFee : Int ? = 0
    var times : Int ? = 0
}
