/*
 * Holds only a Long balance, which starts at 0.
 */
package com.teltevik.jgkz.bean

class UserPointBean {
    var balance:Long=0
}
