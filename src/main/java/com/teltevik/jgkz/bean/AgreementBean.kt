/*
 * Holds a host string and five URL strings, each empty until assigned.
 */
package com.teltevik.jgkz.bean

class AgreementBean {

    var host: String = ""

    var memberUrl: String = ""
    var agreementUrl: String = ""
    var helpUrl: String = ""
    var privateUrl: String = ""
    var downloadUrl: String = ""
}
