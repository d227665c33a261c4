/*
 * Holds a nullable list of JobBean records and a total defaulting to 0.
 */
package com.teltevik.jgkz.bean

class JobListBean {
    var records : List<JobBean> ? = null
    var total : Int ? = 0
}
