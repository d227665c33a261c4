/*
 * Pairs a non-null host string, starting empty, with an Int port that starts at zero.
 */
package com.teltevik.jgkz.bean

class ImPortBean {
    var host: String = ""
    var port: Int = 0
}
