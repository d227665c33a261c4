/*
 * Pairs a status number, defaulting to 0, with a wx string, defaulting to empty.
 */
package com.teltevik.jgkz.bean

class WxStatusBean {

    var status: Int = 0
    var wx: String = ""
}
