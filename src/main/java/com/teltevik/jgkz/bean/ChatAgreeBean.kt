/*
 * Wraps a single nullable string value that starts empty rather than null.
 */
package com.teltevik.jgkz.bean

class ChatAgreeBean {
    var value: String? = ""
}
