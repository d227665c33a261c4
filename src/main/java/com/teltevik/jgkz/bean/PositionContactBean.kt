/*
 * Groups contact strings, and wxList starts null rather than empty, so check it before use.
 */
package com.teltevik.jgkz.bean

class PositionContactBean {
    var ddno: String?=""
    var id: String?=""
    var mobile: String?=""
    var otherno: String?=""
    var qq: String?=""
    var telno: String?=""
    var wcpno: String?=""
    var wxList:MutableList<WxContentBean>?=null
}
