/*
 * Implements Serializable so whole instances can be serialized; all four fields start empty.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable

class ComplaintTypeBean : Serializable {
    var id: String = ""
    var name: String = ""
    var ico: String = ""
    var remarker: String = ""
}
