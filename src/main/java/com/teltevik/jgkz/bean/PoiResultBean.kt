/*
 * Carries a name, an address and a nullable Long distance that starts at 0.
 */
package com.teltevik.jgkz.bean

class PoiResultBean(){
    var distance:Long?=0
    var name:String?=""
    var address:String?=""
}
