/*
 * Describes one sign-up with salary, minSalary and maxSalary as nullable Longs, while salaryMethod
 * and status are non-null Ints starting at 0.
 */
package com.teltevik.jgkz.bean

class PositionSignBean() {
    var address:String?=""
    var applyId:String?=""
    var title:String?=""
    var cancelReson:String?=""
    var failReson:String?=""
    var jobId:String?=""
    var maxSalary:Long?=0
    var salary:Long?=0
    var minSalary:Long?=0
    var salaryunit:String?=""
    var salaryMethod:Int=0
    var status:Int=0
    var typeId:Int?=0
    var pubId:String?=""
    var evpub:Int?=0
}
