/*
 * Pairs an Int total with a nullable FollowBean list that starts null until set.
 */
package com.teltevik.jgkz.bean

class FollowPrBean {
    var total: Int = 0
    var records: List<FollowBean>? = null
}
