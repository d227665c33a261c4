package com.teltevik.jgkz.bean

class UpMemberBean {

    /**
     * cancled 0 means usable, so a fresh bean reads as usable.
     */
    var cancled : Int=0 //是否可用 0可用
    var days : Int=0//天数
    var levelExpired:Long=0//会员到期时间
    var orderNo:String=""//订单号
}
