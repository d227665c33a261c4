/*
 * Search entry whose id and name are non-null strings, with fpattern starting at 1.
 */
package com.teltevik.jgkz.bean

class PositionSearchBean(){
    var fpattern=1
    var id:String=""
    var indexNo:String?=""
    var jobType:String?=""
    var name:String=""
    var parentId:String?=""
    var pname:String?=""
    var typeId:String?=""
}
