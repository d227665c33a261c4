/*
 * Wraps a single nullable content string, empty by default.
 */
package com.teltevik.jgkz.bean

class MsgReadBean {
    var content:String? = ""
}
