/*
 * Mutable holder for nullable text fields and an image with Int width and height, all defaulting
 * to empty or zero.
 */
package com.teltevik.jgkz.bean

class CustomDesLabBean {
    var subTit: String? = ""
    var salary: String? = ""
    var desc: String? = ""
    var img: String? = ""
    var width: Int? = 0
    var height: Int? = 0
    var content: String? = ""
}
