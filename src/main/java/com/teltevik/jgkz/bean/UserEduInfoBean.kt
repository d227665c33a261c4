package com.teltevik.jgkz.bean

class UserEduInfoBean {
    var cmpDate:String?=""//	毕业日期
    var major:String?=""//	所学专业
    var eduTypeName:String?=""//	学历类型名称
    /**
     * eduType holds the id as a String; eduTypeName is its display name.
     */
    var eduType:String?=""//	学历类型id
    var schoolId:String?=""//	学校id
    var schoolName:String?=""//	学校名称
}
