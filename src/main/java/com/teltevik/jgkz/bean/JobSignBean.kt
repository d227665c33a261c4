/*
 * Mutable holder pairing a job ID and a detail ID with seconds, golds, type and version; numeric
 * fields start at 0, but accoutType starts at -1.
 */
package com.teltevik.jgkz.bean

class JobSignBean {
    var jobId:String? = ""
    var detailId:String? = ""
    var seconds = 0
    var golds = 0
    var type = 0
    var version: String = ""
    var accoutType = -1
}
