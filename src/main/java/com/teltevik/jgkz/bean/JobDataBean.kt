package com.teltevik.jgkz.bean

/**
 * 投递类别
 * applytype Int 1在线简历 2简版简历 3抠号 4打电话 5发短信 6自定义方式
 */
class JobDataBean {
    //修改、删除必传
    var id = ""
    //接口传递的id必传、基本信息、不必传、回显用到
    var jobType = ""
    /**
     * Display name for jobType; it can be null, unlike jobType itself.
     */
    var jobTypeName: String? = ""
    //三级id
    var jobenId = ""
    //备注信息，无限定样式，没有不用传
    var remarker = ""
    //必填，例：上海
    var cityName: String? = ""
    var cityId: String? = ""
    var regionName: String? = ""

    //工作领域（二级标签）
    var typeId = "1"
    //工作名称
    var title = ""
    var positionName = ""
    //岗位设置ID、招聘岗位id
    var schList: String? = ""
    //性别要求：0不限，1男，2女
    var genders: String = "-1"
    //最低身高
    var fromHeight: String? = "-1"
    //最高身高
    var maxHeight: String? = "-1"
    //最低年龄
    var minAge: String? = "-1"
    //最高年龄
    var maxAge: String? = "-1"
    //学历
    var education: String? = "0"
    //招聘名额
    var persons: String = ""
    //有效期开始时间
    var fromDate: String? = "不限"
    //有效期结束时间
    var endDate: String? = "不限"
    //可联系时间开始时间
    var fromTime: String? = "不限"
    //可联系时间结束时间
    var endTime: String? = "不限"
    //地址
    var address: String? = ""
    var addInfo: String? = ""
    //联系人
    var checker: String? = ""
    //电话
    var mobile: String? = ""
    //微信
    var wx: String? = ""
    //QQ
    var qq: String? = ""
    //短信
    var ddno: String? = ""
    //电信
    var wcpno: String? = ""
    //固话
    var telno: String? = ""
    //其他
    var otherno: String? = ""
    //交通补助，字符串金额
    var transit: String = ""
    //薪酬范围，只有月薪、年薪、美元年薪时使用
    //薪酬额度设置ID,0为面议薪reward_list
    var fratio: String = ""
    //薪酬选项
    var salaryCall: String = ""
    //月薪结算方式，自然日，工作日
    var salaryunit: String = ""
    //结算方式
    var settles: String = ""
    //薪酬
    var salary: Long = 0
    //工资赋值
    // wmethod，用于确认选中的哪一个条目的 计价方式  0常态-日薪 1常态-月薪 2季节-附件可更换
    var wmethod = 0
    /**
     * Separate from wmethod; both start at 0, which for wmethod means regular daily pay.
     */
    var salaryMethod = 0
    /**
     * Salary bounds are whole-number Longs, with 0 as the unset default, like salary.
     */
    var minSalary: Long = 0
    var maxSalary: Long = 0
    //时间或时薪
    var longtimemethod: String? = "-2"
    //岗位福利（二级标签）
    var welfarelist: String = ""

    //有效期至（简历结束通知日期）
    var expiredTime: String? = ""
    //预计开工时间,简历左下角刷新时间
    var refreshTime: String? = ""
    //审核状态
    var status: Int? = 0
    //创建时间
    var uped: String? = ""
    //失败原因
    var failReason: String? = ""
    //纬度
    var lat = 0.0
    //经度
    var lng = 0.0
    //userid
    var userId: String? = ""
    /**
     * Delivery type from the class comment, 1 online resume through 6 custom method; the default 0
     * is none of these, so an unset bean carries no listed type.
     */
    var applytype = 0
}
