/*
 * Non-null id and cmpId with two Int fields at zero, plus three nullable strings starting empty.
 */
package com.teltevik.jgkz.bean

class FollowBean {
    var id: String = ""
    var cmpId: Long = 0
    var realCmped: Int = 0
    var realNamed: Int = 0
    var pubJobs: String? = ""
    var truename: String? = ""
    var ico: String? = ""
}
