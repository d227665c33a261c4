/*
 * Mutable holder for seven nullable string fields, each starting as an empty string, never null by
 * default.
 */
package com.teltevik.jgkz.bean

class FaceResultBean {
    var res: String? = ""
    var message: String? = ""
    var code: String? = ""
    var name: String? = ""
    var idNo: String? = ""
    var faceToken: String? = ""
    var mobile: String? = ""
}
