/*
 * Wraps a total count and a nullable list of JobBean items.
 */
package com.teltevik.jgkz.bean

class JobHomeBean {
    var total = 0
    var items : List<JobBean> ? = null
}
