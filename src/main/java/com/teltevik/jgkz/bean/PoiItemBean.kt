/*
 * Holds a point of interest whose location is one string, not separate coordinates.
 */
package com.teltevik.jgkz.bean

class PoiItemBean {
    var name: String?  = ""
    var cityname: String?=""
    var pname: String?=""
    var adname: String?=""
    var address: String?=""
    var location: String?=""
}
