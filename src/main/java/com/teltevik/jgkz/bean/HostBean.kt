/*
 * Holds two nullable host strings starting empty and a non-null Int status defaulting to zero.
 */
package com.teltevik.jgkz.bean

class HostBean {
    var newHost: String? = ""
    var hostName: String? = ""
    var status: Int = 0
}
