/*
 * Mutable holder carrying one nullable line name, empty by default.
 */
package com.teltevik.jgkz.bean

class MetroLineBean {
    var lineName:String? = ""
}
