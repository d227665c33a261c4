/*
 * Pairs a target user id with a nullable integer blacked that defaults to zero.
 */
package com.teltevik.jgkz.bean

class ChatBackBean {
    var blacked: Int? = 0
    var toUserId: String = ""
}
