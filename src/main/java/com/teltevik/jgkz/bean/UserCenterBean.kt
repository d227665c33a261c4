package com.teltevik.jgkz.bean

/**
 * Most fields are nullable but start non-null, so callers must handle both null and the defaults.
 */
class UserCenterBean {
    var id:String?="" //用户id,
    var ico:String?=""   //头像,
    var truename:String?=""//	真实姓名或昵称,
    var realNamed:Int?=0//	是否实名认证,
    var realCmped:Int?=0//	是否企业认证,
    var applyCount:Int?=0//	求职申请数,
    var admissionCount:Int?=0//	面试邀请数,
    var cmpCount:Int?=0//	企业关注人数,
    var level:Int?=0//	会员等级,
    var levelExpired:Long?=0//	会员过期时间,
    var userPointDto: UserPointBean?=null//	积分信息
    var userConfigDto: UserMealBean?=null//	套餐对象,
    var formDto: UserCountBean?=null
    var stepStatus:Int=0//	提现账号设置项完全设置，假如未设置表单未完全填1，已填写但为审核x
    var subStatus:Int=0
    /**
     * jobs and refreshTimes are Strings defaulting to "0", not Ints.
     */
    var jobs:String="0"
    var refreshTimes:String="0"//	剩余刷新简历次数
}
