/*
 * Holds one entry of the records list in CollectionPrBean, mixing nullable and non-null fields
 * whose defaults are empty strings, zero or -1.
 */
package com.teltevik.jgkz.bean

class CollectionBean {
    var address: String? = ""
    /**
     * Starts as the string -1, not empty, so an unset value differs from an empty one.
     */
    var genders: String = "-1"
    var settles: String = ""
    var title: String? = ""
    var welfarelist: String? = ""
    var regionid: String? = ""
    var id: String? = ""
    var longtimemethodid: String? = ""
    var settlesid: String? = ""
    var schoolnames: String? = ""
    var salary: Long = 0
    var longtimemethod: String? = ""
    var maxSalary: Long = 0
    var minSalary: Long = 0
    var collected: Int? = 0
    var userId: String? = ""
    var status: Int? = 0
    var salaryMethod: Int? = 0
    var salaryunit: String? = ""
    var typeId: Int? = 0
    var realCmped: Int? = 0//是否认证
    var ico:String? = ""//图标
    var truename:String? = ""
}
