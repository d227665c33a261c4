package com.teltevik.jgkz.bean

/**
 * Every field is a nullable string that starts empty rather than null.
 */
class JobTplBean {
    var scolor:String? = ""
    var banner:String? = ""// 活动banner
    var topColor:String? = ""!!// 顶部参赛宣言背景色
    var bgColor:String? = ""!!// 参赛宣言背景色
    var lineColor:String? = ""!!// 参赛宣言虚线颜色
    var btnColor:String? = ""!!// 立即参与按钮背景色
    var name:String? = ""// "大赛名称"
}
