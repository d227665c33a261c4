/*
 * Describes a place by city, region and address, with latitude and longitude starting at 0.0.
 */
package com.teltevik.jgkz.bean

class PlaceBean {

    var city: String = ""
    var isCurPosition = false
    var latitude = 0.0
    var longitude = 0.0
    var address = ""
    var province: String? = ""
    var poiName=""
    var regionName=""
}
