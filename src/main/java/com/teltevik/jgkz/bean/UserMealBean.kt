/*
 * Package settings; pkgId and pkgExpired default to -1, other numbers to 0.
 */
package com.teltevik.jgkz.bean

class UserMealBean {
    var pkged:Int=0
    var openEx:Int=0
    var openCa:Int=0
    var mobile:String=""
    var pkgName:String=""
    var pkgId:Int=-1
    var pkgExpired:Long=-1 //到期时间
}
