/*
 * Plain holder for a company's jobs, name, id, logo and application count, all non-null strings.
 */
package com.teltevik.jgkz.bean

class StoreDataBean {
    var jobs: String = ""
    var cmpName: String = ""
    var id: String = ""
    var logo: String = ""
    var applyCount: String = ""  // 投递简历数量
}
