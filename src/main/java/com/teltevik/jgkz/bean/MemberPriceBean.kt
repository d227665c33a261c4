/*
 * Mutable holder of six Long price fields plus an integer id, all defaulting to 0.
 */
package com.teltevik.jgkz.bean

class MemberPriceBean {
    var id = 0
    var mprice = 0L
    var mtPrice = 0L
    var qprice = 0L
    var qtprice = 0L
    var yprice = 0L
    var ytprice = 0L
}
