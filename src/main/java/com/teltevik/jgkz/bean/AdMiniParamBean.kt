/*
 * Holds a userName and path pair, both empty strings by default.
 */
package com.teltevik.jgkz.bean

class AdMiniParamBean {
    var userName :String = ""
    var path :String = ""
}
