package com.teltevik.jgkz.bean

import java.io.Serializable

/**
 * Serializable, so renaming or retyping fields changes its serialized form.
 */
class UserWorkLogBean : Serializable {
    var typeId: Int =0  //0.工作经历 1.培训经历 2.在校经历
    var remarker: String? =""//介绍
    var endDate: String ="" //截止日期
    var startDate: String ="" //开始日期
    var jobName: String? ="" //岗位名称
    var name: String? ="" //公司名称
}
