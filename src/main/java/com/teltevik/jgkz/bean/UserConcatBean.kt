/*
 * The init block copies the constructor arguments into mutable fields, so code and fpublic can
 * later be set to null.
 */
package com.teltevik.jgkz.bean

class UserConcatBean(code:String,fpublic:Int,fvalue:String) {
    var code: String? = ""
    var fpublic: Int? = 0
    var fvalue:String = ""

    init {
        this.code=code
        this.fpublic=fpublic
        this.fvalue=fvalue
    }
}
