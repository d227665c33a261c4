/*
 * Holds a url that can never be null and a thumb that can.
 */
package com.teltevik.jgkz.bean

class ChatVdBean {
    var url: String = ""
    var thumb: String? = ""
}
