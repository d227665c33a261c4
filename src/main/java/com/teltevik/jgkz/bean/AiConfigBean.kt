/*
 * Pairs a string code with an integer values field that defaults to zero.
 */
package com.teltevik.jgkz.bean

class AiConfigBean {
    var code: String = ""
    var values = 0
}
