/*
 * Pairs an icon string with a nullable list of UserConcatBean entries.
 */
package com.teltevik.jgkz.bean

class UserConcatInfoBean {
    var userConcats:List<UserConcatBean>? = null
    var ico: String? = ""
}
