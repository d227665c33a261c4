/*
 * Holds one page of sign-ups, where records starts null and total starts at 0.
 */
package com.teltevik.jgkz.bean

class PositionSignPBean {
    var records:MutableList<PositionSignBean>?=null
    var total:Int?=0
}
