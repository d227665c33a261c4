/*
 * Copies the title, value and image resource from the constructor, while des starts empty.
 */
package com.teltevik.jgkz.bean

class CardLabBean(title: String, value: Int, imgRes: Int) {
    var title: String = title
    var value: Int = value
    var des: String = ""
    var imgRes: Int = imgRes
}
