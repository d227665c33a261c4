/*
 * Holds one described item with image, text, labels, an anchor flag and nested CustomDesLabBean
 * children.
 */
package com.teltevik.jgkz.bean

class CustomDesBean {
    var img: String? = ""
    var desc: String? = ""
    /**
     * 文本，入参
     */
    var content: String = ""
    var label: String? = ""
    var labelTit: String? = ""
    var type: String? = ""
    var isAnchor: Boolean? = false
    var children: List<CustomDesLabBean>? = null
    /**
     * width and height are non-null Ints starting at 0.
     */
    var width: Int = 0
    var height: Int = 0
}
