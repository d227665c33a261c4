/*
 * Holds one job listing as mutable properties with non-null defaults of empty strings, zero or
 * "0", except adBean, which starts null. Because it implements MultiItemEntity, a multi-type list
 * adapter asks each item for getItemType to choose a row layout, and that method reads and may
 * overwrite typeId.
 */
package com.teltevik.jgkz.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class JobBean : MultiItemEntity {
    var addinfo: String? = ""
    var applyCount: Int? = 0
    var cityid: String? = ""
    var cityname: String? = ""
    var cmpIco: String? = ""
    var cmpId: Long = 0
    var lineico: String? = ""
    var cmpname: String? = ""
    var collected: Int? = 0
    var distance: Double = 0.toDouble()
    var education: String? = ""
    /**
     * Unlike most text fields here, this one is non-null and starts as the string "-1" rather than
     * empty.
     */
    var genders: String = "-1"//性别要求
    var id: String? = ""
    var jobtype: Int? = 0
    var jobtypename: String? = ""
    var label: String? = ""
    var lat: String? = ""
    var lng: String? = ""
    var longtimemethod: String? = ""//工作时长
    var longtimemethodid: String? = ""
    var maxsalary: Long = 0
    var minsalary: Long = 0
    var regionid: String? = ""
    var salaryCall: String? = ""
    var salaryMethod: Int? = 0
    var salary: Long = 0
    var salaryunit: String? = ""
    var schoolnames: String? = ""
    var settles: String = ""//稳定住宿
    var settlesid: String? = ""
    var status: Int? = 0
    var title: String? = ""
    var transit: String = ""//班车
    var typeid: Int? = 0
    var userId: String? = ""
    var welfarelistname: String? = ""
    var fratio: String? = ""//录用比例
    var persons: String? = ""//招聘人数
    var failReason: String? = ""//拒绝原因
    var maxSalary: Long? = 0
    var minSalary: Long? = 0
    var jobTypeName: String? = ""
    var salaryUnit: String? = ""
    var adBean: AdBean? = null
    var fapplys: String? = "0"
    var freads: String? = ""
    var fviews: Int? = 0
    var admissions: String? = ""
    var cmpCount: String? = "0"
    var regionName: String = ""

    /**
     * Starts at 1, the same value getItemType falls back to, and is a separate field from typeid.
     */
    var typeId = 1
    var ico: String? = ""
    var code: String? = ""
    var name : String? = ""

    // Only 2, 3 and 4 are kept; any other value falls back to 1
    override fun getItemType(): Int {
            // The fallback is written into typeId itself, so a typeId of 7 makes this return 1 and
            // the field reads 1 from then on.
            when (typeId) {
                2,3,4 -> {
                }
                else -> typeId = 1
            }
            return typeId
        }
}
