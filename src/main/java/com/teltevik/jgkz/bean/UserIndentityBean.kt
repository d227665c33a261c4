package com.teltevik.jgkz.bean

class UserIndentityBean {
    /**
     * faceStatus and status are separate flags; result describes status.
     */
    var faceStatus:Int=0//人脸识别状态;
    var status:Int=0//实名认证结果标志;
    var name:String?=""//姓名;
    var mobile:String?=""//手机号;
    var idNo:String?=""//身份证号;
    var faceToken:String?=""//人脸识别标识token;
    var area:String?=""//地址;
    var result:String?=""//实名认证结果描述;
}
