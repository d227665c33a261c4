/*
 * Holds four non-null string values passed in from a mini program, each empty by default.
 */
package com.teltevik.jgkz.bean

// 小程序传过来的数据
class MiniParamBean {
    var originId: String = ""// 小程序原始id
    var path: String = ""// 小程序sdk传的参数
    var name: String = ""
    var id: String = ""
}
