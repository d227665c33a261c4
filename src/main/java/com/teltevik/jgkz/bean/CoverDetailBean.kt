/*
 * Pairs a nullable banner string with a nullable JobBean list, both unset until assigned.
 */
package com.teltevik.jgkz.bean

class CoverDetailBean {
    var banner: String? = ""
    var jobList: List<JobBean>? = null
}
