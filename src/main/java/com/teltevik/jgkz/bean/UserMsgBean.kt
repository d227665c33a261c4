package com.teltevik.jgkz.bean

class UserMsgBean {
    var id: String? = ""  // -> sessionId ,
    var lastTime: Long = 0   //最后时间 -> 对应conversation 的 lastMsgCreateTime ,
    var lastContent: String? = ""// -> 对应conversation 的 lastMsgContent ,
    var sessionType: Int? = -1 //会话类型
    var jobTitle: String? = ""   //职位描述
    var truename: String? = ""   // -> 针对 企业则是 cmpName ,公司名称，针对个人则是用户名 ,
    var userId: String? = ""    //跟自己相关的那个id,针对企业就是出来的time_user_id ,普通用户就是user_id ,
    var relId: String? = ""//跟自己相关的那个id,针对企业就是出来的db_cmp_code ,普通用户就是user_id ,
    var status: Int = 0
    var ico: String? = ""//头像
    var unRead: Int = 0//普通用户的未读数,
    var salary: Long = 0  //薪水
    var maxSalary: Long = 0  //最大薪水
    var minSalary: Long = 0  //最小薪水
    /**
     * Codes 1 to 4 map to hour, day, month and year.
     */
    var salaryMethod: Int? = 0 //1小时 2 天 3月 4年,,
    var salaryunit: String? = ""//"1小时 2 天 3月 4年
    /**
     * marker is a String holding "0" or "1", not an Int.
     */
    var marker: String? = ""//是否是实名认证 0 为否 1为是
}
