/*
 * Carries session, user and message IDs, plus a nullable list of further message IDs.
 */
package com.teltevik.jgkz.bean

class MsgReadContentBean {
    var sessionId = ""
    var userId = ""
    var msgId = ""
    var msgIdList:List<String>? = null
}
