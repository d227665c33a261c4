/*
 * Holds nullable id, name, jobCount and ico strings and a nullable Long distance starting at zero.
 */
package com.teltevik.jgkz.bean

class HomeShopBean {
    var id: String? = ""
    var name: String? = ""
    var jobCount: String? = ""
    var distance: Long? = 0
    var ico: String? = ""
}
