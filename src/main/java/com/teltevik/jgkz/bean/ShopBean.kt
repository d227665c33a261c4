/*
 * Bundles company, user and job beans, all null until set, with followed starting at 0.
 */
package com.teltevik.jgkz.bean

class ShopBean {
    var cmpDto: CmpBean?=null
    var userItem: UserBean?=null
    var jobResult: JobHomeBean?=null
    var followed:Int=0
    var bkgUrl:String?=""
}
