/*
 * Holds four chat session identifiers as mutable strings, each starting empty.
 */
package com.teltevik.jgkz.bean

class ChatSessionBean {
    var applyId: String = ""
    var toId: String = ""
    var tsId: String = ""
    var jobId: String = ""
}
