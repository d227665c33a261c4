/*
 * Wraps one nullable string, secretNo, which starts empty rather than null.
 */
package com.teltevik.jgkz.bean

class PhoneNoBean() {
    var secretNo:String?=""
}
