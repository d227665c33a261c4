/*
 * Carries a payment result, and every field, even success, is a String.
 */
package com.teltevik.jgkz.bean

class PayResultBean() {
    var msg = ""
    var productId =""
    var serNo=""
    var errorCode=""
    var errorDetail=""
    var payString=""
    var success=""
}
