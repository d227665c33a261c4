/*
 * Holds a message's nullable text, video and picture list; picList starts as null.
 */
package com.teltevik.jgkz.bean

class MsgModeBean {
    var txt:String? = ""
    var video:String? = ""
    var picList:List<String>? = null
}
