/*
 * Holds a school whose lat and lng are kept as strings, not numbers.
 */
package com.teltevik.jgkz.bean

class SchoolBean() {
    var addinfo:String?=""
    var cityId:String?=""
    var cityName:String?=""
    var id:String?=""
    var lat:String?=""
    var lng:String?=""
    var name:String?=""
    var province:String?=""
}
