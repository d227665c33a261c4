/*
 * One page of JobBean records, null by default, with a nullable total starting at zero.
 */
package com.teltevik.jgkz.bean

class ApplyListBean {
    var records: List<JobBean>? = null
    var total: Int? = 0
}
