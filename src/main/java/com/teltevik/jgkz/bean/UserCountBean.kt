package com.teltevik.jgkz.bean

/**
 * Three record counts, each defaulting to 0 when absent.
 */
class UserCountBean {
    var balForms:Int=0//余额记录总数;
    var yesterdayForms:Int=0//昨日收入记录总数;
    var todayForms:Int=0//今日收入记录总数;
}
