/*
 * Mutable entry whose id and indexNo default to -1 and whose strings default to empty.
 */
package com.teltevik.jgkz.bean

class WxContentBean {

    var id: Long = -1
    var jobId: String = ""
    var remarker: String = ""
    var value: String = ""
    var indexNo: Int = -1
    var status: Int = 0
}
