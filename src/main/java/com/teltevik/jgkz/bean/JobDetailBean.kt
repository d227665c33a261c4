/*
 * Holds the full detail of one job posting as mutable properties, with nested beans for job data,
 * template detail, pay info, template and publisher that stay null until assigned. Every property
 * has a default, so a new instance reads as empty text, zero, -1 or the no-limit text 不限 until
 * set.
 */
package com.teltevik.jgkz.bean

class JobDetailBean {
    var applyCount = 0
    var collected = 0
    var addinfo: String? = ""//职位描述
    var cityid: String? = ""
    var cityname: String? = ""
    var cmpId: String? = ""
    var cmpIco: String? = ""
    var cmpname: String? = ""
    var distance = 0.0
    var education: String? = ""//学历要求
    var genders = "-1"//要求性别
    var userId:String?=""
    var status: Int? = 0
    var id:String? = ""
    var jobInfo:JobDataBean? = null
    var jobInfoTplDetail : TemplateBean? = null  // 模板数据
    var jobPayinfo : JobPayBean? = null  // 工作支付信息
    var jobTpl : JobTplBean? = null  // 工作模板

    var jobtype: Int? = 0
    var jobtypename: String? = ""//工作名称
    var label: String? = ""
    /**
     * Coordinates are kept as strings, unlike distance, which is a Double.
     */
    var lat = ""//维度
    var lng = ""//经度
    var longtimemethod = ""//长工或短工
    var longtimemethodid:String? = ""
    /**
     * Age and height bounds are nullable strings starting at "-1", while the salary bounds are
     * Long values starting at 0.
     */
    var maxAge: String? = "-1"
    var maxHeight: String? = "-1"
    var maxSalary: Long = 0
    var maxsalary: Long = 0
    var minAge: String? = "-1"
    var minSalary: Long = 0
    var minsalary: Long = 0
    var openInsure = 0

    var cmpCount : Int ? = 0
    var trained : Int ? = 0

    var fapplys :Int ? = 0
    var admissions:Int ? = 0
    var fratio : String ? = ""
    var persons : String ? = ""
    var tplData : String ? = ""
    var videoUrl : String ? = ""

    var icoList:List<String>? = null

//    对应身高
    var fromHeight: String? = "-1"
    //对应日期
    var fromDate = "不限"
    /**
     * Both ends of the date and time ranges start as 不限 instead of empty text.
     */
    var endDate = "不限"
    //对应时间
    var fromTime = "不限"
    var endTime = "不限"
    var positionName: String? = ""

    var regionid:String? = ""

    var remarker:String? = ""
    var salaryMethod:Int? = 0
    /**
     * applyStatus starts at -1 and applyId stays empty until set.
     */
    var applyStatus = -1
    var applyId = ""


    var salary: Long = 0//工资金额
    var salarycall: String? = ""//工资计算方式
    var salaryunit: String? = ""//工资单位
    var schoolnames: String? = "不限"
    //学校名称
    var schoolsList: ArrayList<SchoolBean>? = null
    var settles:String = ""//结算方式
    var settlesid:String? = ""

    var safetips: Int = 0
    //安全提示
    var title: String? = ""
    //招聘标题
    var transit: String = ""
    var welfarelistname:String? = ""

    var jobTypeName:String? = ""
    //工作名称
    var wmethod: Int = 0
    var pubInfo:UserBean ? = null
    var tplId = 0
    var typeid = 0
}
