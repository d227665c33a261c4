/*
 * Holds summary figures for a posted job as mutable properties with no methods; counts such as
 * fapplys and cmpCount are strings defaulting to "0", while fviews and uped are Ints.
 */
package com.teltevik.jgkz.bean

class JobBeanStore {
    var jobenId: String? = ""
    var title: String? = ""
    var salary: Long? = 0
    var salaryUnit: String? = ""
    var salaryMethod: Int? = 0
    var minSalary: Long? = 0
    var maxSalary: Long? = 0
    var fapplys: String? = "0"
    var freads: String? = ""
    var fviews: Int? = 0//浏览量
    var status: Int? = 0
    var admissions: String? = ""//录用人数
    var cmpCount: String? = "0"
    var jobTypeName: String? = ""
    var uped: Int? = 0
    var persons: String? = ""//总人数
    var failReason: String? = ""
    var id: String? = ""
    var settles: String? = ""
}
