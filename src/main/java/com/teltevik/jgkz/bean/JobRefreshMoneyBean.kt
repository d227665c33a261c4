/*
 * Order fields for a paid refresh; only andriodPay is non-null, defaulting to empty.
 */
package com.teltevik.jgkz.bean

class JobRefreshMoneyBean {
    var amount : Long ? = 0
    var freed : Int ? = 0
    var jobId : String ? = ""
    var orderNo : String ? = ""
    var productId : String ? = ""
    var transType : String ? = ""
    var andriodPay : String = ""
}
