/*
 * Records one apply-log entry where addTime is a non-null Long starting at 0 and every other field
 * is nullable.
 */
package com.teltevik.jgkz.bean

class SignApplyLogBean {
     var addTime: Long=0
     var applyId: String?=""
     var id: String?=""
     var jobId: String?=""
     var opType: Int?=0
     var pubId: String?=""
    var reaso: String?=""
     var remarker: String?=""
     var resonCode: String?=""
     var userId: String?=""
}
