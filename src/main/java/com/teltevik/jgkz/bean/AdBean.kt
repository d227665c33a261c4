/*
 * Mutable ad record whose fields all start as empty strings or zero, so unset values never read as
 * null.
 */
package com.teltevik.jgkz.bean

class AdBean {
    var typeId = 0
    var id: String = ""
    var title: String = ""
    var remarker: String = ""
    var posId: String = ""
    var rdType: String = ""

    var param: String = ""
    var linkUrl: String = ""
    var examPic: String = ""
}
